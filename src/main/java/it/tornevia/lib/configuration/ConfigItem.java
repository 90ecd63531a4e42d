package it.tornevia.lib.configuration;

import java.util.List;
import java.util.Set;

/**
 * This class is used to store info about a configuration item
 *
 */
public interface ConfigItem<T> extends ConstrainedConfigItem<T> {

    /**
     * Get the option name
     *
     * @return The option name
     */
    String getName();

    /**
     * Get the option value
     *
     * @return The value
     */
    T getValue();

    /**
     * Retrieve the value of this option as a boolean
     *
     * @return The value as a boolean
     */
    boolean getBoolean();

    /**
     * Retrieve the value of this option as a integer
     *
     * @return The value as a integer
     */
    int getInteger();

    /**
     * Retrieve the value of this option as a double
     *
     * @return The value as a double
     */
    double getDouble();

    /**
     * Retrieve the value of this option as a String
     *
     * @return The value as a String
     */
    String getString();

    /**
     * Retrieve the option type
     *
     * @return The option type with the right enum constant
     */
    OptionType getOptionType();

    /**
     * Retrieve the possible choices of this option
     *
     * @return The possible choices of this option
     */
    List<ConfigChoice> getChoices();

    /**
     * Visibility can be changed through ConfigurableInfoStorage.setVisibilityForItem or
     * UpdatableConfigItem.updateVisibility.
     */
    Set<String> getSet();

    boolean isVisible();
}
