package it.tornevia.lib.configuration;

public interface ConfigurableInfoStorage extends InfoStorage {

    void changeConfigValueForKey(String key, Object value, boolean ignoreForceChange);

    void setVisibilityForItem(String key, boolean isVisible);

    void setVisibilityForItem(String key, boolean isVisible, boolean bypassVisibility);
}
