/*
 * Declares items that expose their contents as a single plain data object.
 */
package it.tornevia.lib.configuration;

public interface SerializableConfigItem {
    Object getData();
}
