/*
 * Gathers the errors of a config item map in stages, each run only when the previous ones found
 * nothing. First the map check, then missing-raw-value-fields-errors, then
 * set-option-format-errors on the :value for items that is-set-option? accepts, and last
 * contents-errors on the whole item. The first stage with errors decides the result.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import it.tornevia.lib.configuration.OptionType;

// all the errors of a config item map, checked in stages: fields, choices format, contents
public final class value_validation$value_map_errors extends AFunction {
    public static final Keyword VALUE_KW = RT.keyword(null, "value");
    public static final Var MISSING_VAR = RT.var("it.tornevia.vrtheater.value-validation", "missing-raw-value-fields-errors");
    public static final Var IS_SET_VAR = RT.var("it.tornevia.vrtheater.value-validation", "is-set-option?");
    public static final Var FORMAT_VAR = RT.var("it.tornevia.vrtheater.value-validation", "set-option-format-errors");
    public static final Var CONTENTS_VAR = RT.var("it.tornevia.vrtheater.value-validation", "contents-errors");

    public static Object invokeStatic(Object config_item_m) {
        // A non-map stops here with one message, so every later stage can rely on having a map.
        if (!(config_item_m instanceof IPersistentMap))
            return PersistentVector.EMPTY.cons("item is not a map: " + RT.printString(config_item_m));
        Object errors = ((IFn) MISSING_VAR.getRawRoot()).invoke(config_item_m);
        // The format errors replace the empty field errors rather than adding to them. Only set
        // options take this step; other items go straight on to contents-errors.
        if (RT.count(errors) == 0 && RT.booleanCast(((IFn) IS_SET_VAR.getRawRoot()).invoke(config_item_m)))
            errors = ((IFn) FORMAT_VAR.getRawRoot()).invoke(RT.get(config_item_m, VALUE_KW));
        // Returning early keeps contents-errors from reading an item whose fields or choices
        // format are already known to be bad.
        if (RT.count(errors) != 0)
            return errors;
        return ((IFn) CONTENTS_VAR.getRawRoot()).invoke(config_item_m);
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
