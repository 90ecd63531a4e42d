/*
 * Adapts a config item map to the UpdatableConfigItem interface. Every read except getName passes
 * the stored map to a one-argument function of the values namespace, and the typed getters convert
 * what get-value returns. Updates never touch this object: they build a changed map with
 * update-value or update-visibility and wrap it in a new instance through value-from-map, so
 * callers must keep the returned item.
 */
package it.tornevia.vrtheater;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import it.tornevia.lib.configuration.ConfigChoice;
import it.tornevia.lib.configuration.OptionType;
import it.tornevia.lib.configuration.UpdatableConfigItem;

import java.util.List;
import java.util.Map;
import java.util.Set;

// (reify UpdatableConfigItem ...) over a config item map {:name :value :visible :constrains}
public final class values$value_from_map$reify__692 implements UpdatableConfigItem {
    public static final Keyword NAME_KW = RT.keyword(null, "name");
    public static final Var GET_VALUE_VAR = RT.var("it.tornevia.vrtheater.values", "get-value");
    public static final Var GET_OPTION_TYPE_VAR = RT.var("it.tornevia.vrtheater.values", "get-option-type");
    public static final Var GET_CHOICES_VAR = RT.var("it.tornevia.vrtheater.values", "get-choices");
    public static final Var GET_SET_VAR = RT.var("it.tornevia.vrtheater.values", "get-set");
    public static final Var IS_VISIBLE_VAR = RT.var("it.tornevia.vrtheater.values", "is-visible?");
    public static final Var GET_CONSTRAINS_VAR = RT.var("it.tornevia.vrtheater.values", "get-constrains");
    public static final Var VALUE_FROM_MAP_VAR = RT.var("it.tornevia.vrtheater.values", "value-from-map");
    public static final Var UPDATE_VALUE_VAR = RT.var("it.tornevia.vrtheater.values", "update-value");
    public static final Var UPDATE_VISIBILITY_VAR = RT.var("it.tornevia.vrtheater.values", "update-visibility");
    /**
     * The map every method reads; final, set once by the constructor, and handed out as is by
     * getData.
     */
    final Object config_item_m;

    public values$value_from_map$reify__692(Object config_item_m) {
        this.config_item_m = config_item_m;
    }

    /**
     * Reads the var's root at each call, so a later redefinition of the var takes effect; only
     * one-argument functions go through here.
     */
    private static Object call(Var v, Object arg) {
        return ((IFn) v.getRawRoot()).invoke(arg);
    }

    @Override
    public String getName() {
        return (String) RT.get(config_item_m, NAME_KW);
    }

    @Override
    public Object getValue() {
        return call(GET_VALUE_VAR, config_item_m);
    }

    @Override
    public boolean getBoolean() {
        // Clojure truthiness: only nil and false give false, so a value of 0 gives true.
        return RT.booleanCast(getValue());
    }

    @Override
    public int getInteger() {
        // A non-number throws ClassCastException, and a fractional value is truncated, 2.9
        // becoming 2.
        return ((Number) getValue()).intValue();
    }

    @Override
    public double getDouble() {
        return ((Number) getValue()).doubleValue();
    }

    @Override
    public String getString() {
        Object value = getValue();
        // A null value stays null rather than turning into the text null.
        return value == null ? null : value.toString();
    }

    @Override
    public OptionType getOptionType() {
        return (OptionType) call(GET_OPTION_TYPE_VAR, config_item_m);
    }

    @Override
    public List<ConfigChoice> getChoices() {
        return (List<ConfigChoice>) call(GET_CHOICES_VAR, config_item_m);
    }

    @Override
    public Set<String> getSet() {
        return (Set<String>) call(GET_SET_VAR, config_item_m);
    }

    @Override
    public boolean isVisible() {
        return RT.booleanCast(call(IS_VISIBLE_VAR, config_item_m));
    }

    @Override
    public Map<String, ?> getConstrains() {
        return (Map<String, ?>) call(GET_CONSTRAINS_VAR, config_item_m);
    }

    @Override
    public Object getData() {
        return config_item_m;
    }

    @Override
    public UpdatableConfigItem updateValue(Object newValue) {
        // update-value receives the map and the new value; its result is wrapped again so the
        // reply has the same interface.
        return (UpdatableConfigItem) call(VALUE_FROM_MAP_VAR, ((IFn) UPDATE_VALUE_VAR.getRawRoot()).invoke(config_item_m, newValue));
    }

    @Override
    public UpdatableConfigItem updateVisibility(boolean visible) {
        return (UpdatableConfigItem) call(VALUE_FROM_MAP_VAR, ((IFn) UPDATE_VISIBILITY_VAR.getRawRoot()).invoke(config_item_m, visible));
    }
}
