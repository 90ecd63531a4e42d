/*
 * Declares config items whose updateValue and updateVisibility each return an UpdatableConfigItem
 * of the same type.
 */
package it.tornevia.lib.configuration;

public interface UpdatableConfigItem<T> extends ConfigItem<T>, SerializableConfigItem {
    UpdatableConfigItem<T> updateValue(T newValue);

    UpdatableConfigItem<T> updateVisibility(boolean visible);
}
