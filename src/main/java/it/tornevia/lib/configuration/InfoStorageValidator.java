/*
 * Declares one validation pass over a whole ConfigurableInfoStorage instance.
 */
package it.tornevia.lib.configuration;

public interface InfoStorageValidator {
    void validate(ConfigurableInfoStorage infoStorage);
}
