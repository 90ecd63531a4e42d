/*
 * Callback given a program, one of its uniforms and an index.
 */
package it.tornevia.apps.cardboardcinema.opengl;

public interface UniformVisitor {
    void visit(Program program, Uniform uniform, int index);
}
