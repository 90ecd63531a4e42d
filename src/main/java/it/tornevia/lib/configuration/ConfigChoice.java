/*
 * Declares a selectable choice that exposes an identifier and a description.
 */
package it.tornevia.lib.configuration;

public interface ConfigChoice {
    String getId();
    String getDescription();
}
