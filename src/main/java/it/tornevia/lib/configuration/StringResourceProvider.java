package it.tornevia.lib.configuration;

/**
 * A simple interface for obtaining strings from a key
 *
 */
public interface StringResourceProvider {
    /**
     * Obtain a string from a key
     *
     * @param key The given key
     * @return The corresponding String, or <code>null</code>
     */
    String getStringForKey(String key);
}
