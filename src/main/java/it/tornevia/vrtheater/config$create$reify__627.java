/*
 * Exposes a configuration kept in a Clojure atom through the ConfigurableInfoStorage interface.
 * The atom holds a map whose :configuration-template, :current-config, :constraints and :validator
 * entries are handed to functions in the vrtheater config namespace. Those functions are looked up
 * through their Vars on each call. Most methods pass a dereferenced snapshot, while the
 * value-change and visibility methods pass the atom itself and this object, so that side can
 * update the live state.
 */
package it.tornevia.vrtheater;

import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import it.tornevia.lib.configuration.ConfigItem;
import it.tornevia.lib.configuration.ConfigurableInfoStorage;
import it.tornevia.lib.configuration.InfoStorageConstraint;
import it.tornevia.lib.configuration.InfoStorageValidator;

import java.util.List;

// (reify ConfigurableInfoStorage ...) over the state atom of -createConfig
public final class config$create$reify__627 implements ConfigurableInfoStorage {
    public static final Keyword CURRENT_CONFIG_KW = RT.keyword(null, "current-config");
    public static final Keyword CONSTRAINTS_KW = RT.keyword(null, "constraints");
    public static final Keyword VALIDATOR_KW = RT.keyword(null, "validator");
    public static final Keyword TEMPLATE_KW = RT.keyword(null, "configuration-template");
    public static final Var LOAD_CONFIG_DATA_VAR = RT.var("it.tornevia.vrtheater.config", "load-config-data!");
    public static final Var SAVE_CONFIG_DATA_VAR = RT.var("it.tornevia.vrtheater.config", "save-config-data!");
    public static final Var GET_ITEM_VAR = RT.var("it.tornevia.vrtheater.config", "get-item");
    public static final Var GET_DEFAULT_ITEM_VAR = RT.var("it.tornevia.vrtheater.config", "get-default-item");
    public static final Var GET_SECTIONS_VAR = RT.var("it.tornevia.vrtheater.config", "get-sections");
    public static final Var GET_ITEMS_IN_SECTION_VAR = RT.var("it.tornevia.vrtheater.config", "get-items-in-section");
    public static final Var RESET_DEFAULTS_VAR = RT.var("it.tornevia.vrtheater.config", "reset-defaults");
    public static final Var SET_CONSTRAINT_VAR = RT.var("it.tornevia.vrtheater.config", "set-constraint");
    public static final Var CHANGE_VALUE_VAR = RT.var("it.tornevia.vrtheater.config", "change-value-for-key!");
    public static final Var SET_VISIBILITY_VAR = RT.var("it.tornevia.vrtheater.config", "set-visibility-for-item!");
    /**
     * This is the shared state. Every method dereferences it afresh, so changes made by any other
     * holder of the atom are seen on the next call.
     */
    final Atom state;

    public config$create$reify__627(Object state) {
        // The cast happens at construction, so a non-Atom argument fails here rather than on first
        // use.
        this.state = (Atom) state;
    }

    /**
     * Returns the Var's current root, so a redefined config function is used without rebuilding
     * this object.
     */
    private static IFn fn(Var v) {
        return (IFn) v.getRawRoot();
    }

    @Override
    public List<String> getSections() {
        // Only the template entry of the current snapshot is passed; a missing entry reaches
        // get-sections as null.
        return (List<String>) fn(GET_SECTIONS_VAR).invoke(RT.get(state.deref(), TEMPLATE_KW));
    }

    @Override
    public void load() {
        // The snapshot is taken before the call, so changes to the atom made during loading are
        // not reflected in the value passed.
        fn(LOAD_CONFIG_DATA_VAR).invoke(this, state.deref());
    }

    @Override
    public ConfigItem<?> getConfigItem(String setting) {
        return (ConfigItem<?>) fn(GET_ITEM_VAR).invoke(state.deref(), setting);
    }

    @Override
    public void setValidator(InfoStorageValidator infoStorageValidator) {
        ((Atom) RT.get(state.deref(), VALIDATOR_KW)).reset(infoStorageValidator);
    }

    @Override
    public void resetDefaults() {
        // Only the :current-config entry of the current snapshot is passed, not the state atom
        // itself.
        fn(RESET_DEFAULTS_VAR).invoke(RT.get(state.deref(), CURRENT_CONFIG_KW));
    }

    @Override
    public void save() {
        fn(SAVE_CONFIG_DATA_VAR).invoke(state.deref());
    }

    @Override
    public void setConstraint(String name, InfoStorageConstraint infoStorageConstraint) {
        // The constraint is registered against the :constraints entry of the snapshot, together
        // with its name.
        fn(SET_CONSTRAINT_VAR).invoke(RT.get(state.deref(), CONSTRAINTS_KW), name, infoStorageConstraint);
    }

    @Override
    public void changeConfigValueForKey(String key, Object value) {
        // This form fixes the trigger flag at true, so it behaves like the three-argument form
        // called with triggerConstraint true.
        fn(CHANGE_VALUE_VAR).invoke(this, state, key, value, Boolean.TRUE);
    }

    // the flag is the Clojure side's trigger-constraint: false changes the value without cascading
    @Override
    public void changeConfigValueForKey(String key, Object value, boolean triggerConstraint) {
        // The atom is passed, not a snapshot, so change-value-for-key! works on live state; the
        // primitive flag is boxed to a Boolean for the call.
        fn(CHANGE_VALUE_VAR).invoke(this, state, key, value, triggerConstraint);
    }

    @Override
    public ConfigItem<?> getDefaultItem(String key) {
        return (ConfigItem<?>) fn(GET_DEFAULT_ITEM_VAR).invoke(state.deref(), key);
    }

    @Override
    public List<String> getItemsInSection(String section) {
        // Reads the same template entry as getSections, filtered to one section name.
        return (List<String>) fn(GET_ITEMS_IN_SECTION_VAR).invoke(RT.get(state.deref(), TEMPLATE_KW), section);
    }

    @Override
    public void setVisibilityForItem(String key, boolean isVisible) {
        // Like the two-argument value change, this fixes the trigger flag at true; isVisible is
        // boxed for the Clojure call.
        fn(SET_VISIBILITY_VAR).invoke(this, state, key, isVisible, Boolean.TRUE);
    }

    @Override
    public void setVisibilityForItem(String key, boolean isVisible, boolean triggerConstraint) {
        fn(SET_VISIBILITY_VAR).invoke(this, state, key, isVisible, triggerConstraint);
    }
}
