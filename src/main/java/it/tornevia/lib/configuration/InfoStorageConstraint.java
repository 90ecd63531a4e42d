/*
 * Declares a hook that is given the storage and the old and new items when a value changes.
 */
package it.tornevia.lib.configuration;

public interface InfoStorageConstraint {
    void updateForValueChange(ConfigurableInfoStorage infoStorage, UpdatableConfigItem<?> oldItem, UpdatableConfigItem<?> newItem);
}
