package it.tornevia.apps.cardboardcinema.opengl;

public interface Program {
    void use();

    void forEachUniform(UniformVisitor visitor);
}
