/*
 * Extends InfoStorage with value and visibility changes that can optionally trigger the registered
 * constraints.
 */
package it.tornevia.lib.configuration;

public interface ConfigurableInfoStorage extends InfoStorage {

    void changeConfigValueForKey(String key, Object value, boolean triggerConstraint);

    void setVisibilityForItem(String key, boolean isVisible);

    void setVisibilityForItem(String key, boolean isVisible, boolean triggerConstraint);
}
