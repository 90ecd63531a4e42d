/*
 * Declares a lookup from an integer id to its string.
 */
package it.tornevia.lib.configuration;

public interface ResourceProvider {
    String getString(int id);
}
