/*
 * Declares loading and saving of all the options data as one raw string.
 */
package it.tornevia.lib.configuration;

public interface OptionsHandler {
    String loadRawOptions();

    void saveRawOptions(String data);
}
