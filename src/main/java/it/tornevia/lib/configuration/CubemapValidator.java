/*
 * Declares a check that reports whether a string of cubemap data is valid.
 */
package it.tornevia.lib.configuration;

public interface CubemapValidator {
    boolean validCubemapData(String data);
}
