/*
 * Gives a uniform's name and its parsed ResolvedUniform value.
 */
package it.tornevia.apps.cardboardcinema.opengl;

public interface Uniform {
    ResolvedUniform getResolved();

    String getName();
}
