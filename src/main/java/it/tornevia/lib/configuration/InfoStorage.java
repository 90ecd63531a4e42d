/*
 * Declares a sectioned store of config items. It can load, save and reset to defaults, look items
 * up by key, and take a validator and named constraints through setters.
 */
package it.tornevia.lib.configuration;

import java.util.List;

public interface InfoStorage {

    List<String> getSections();

    void load();

    ConfigItem<?> getConfigItem(String setting);

    void setValidator(InfoStorageValidator infoStorageValidator);

    void resetDefaults();

    void save();

    void setConstraint(String name, InfoStorageConstraint infoStorageConstraint);

    void changeConfigValueForKey(String key, Object value);

    ConfigItem<?> getDefaultItem(String key);

    List<String> getItemsInSection(String section);
}
