/*
 * Shader program that can be activated and given a uniform-binding visitor.
 */
package it.tornevia.apps.cardboardcinema.opengl;

public interface Program {
    void use();

    void setUniformBinder(UniformVisitor visitor);
}
