package it.tornevia.lib.configuration;

/**
 * This enum lists the possible option types
 *
 */
public enum OptionType {
    /**
     * List of checkable options
     */
    MULTIPLE,
    /**
     * List of checkable options, can be only one
     */
    EXCLUSIVE,
    /**
     * Boolean option
     */
    BOOLEAN,
    /**
     * Numeric option
     */
    INTEGER,
    /**
     * Numeric option
     */
    FLOAT,
    /**
     * String
     */
    STRING
}
