/*
 * Declares a factory that turns a source value of type V into a ConfigItem<T>.
 */
package it.tornevia.lib.configuration;

public interface ConfigItemFactory<T, V> {
    ConfigItem<T> createConfigItem(V value);
}
