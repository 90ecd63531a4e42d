/*
 * Checks that a config item's :value agrees with its option type, which get-option-type supplies.
 * Choices maps go to the multiple or exclusive checker. Integers and floats are checked against an
 * optional inclusive [low high] under :constrains :range. Other types pass. The result is a vector
 * of error strings, empty when the value is fine.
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

// the value agrees with its type: choices with the selection, numbers with the :range of :constrains
public final class value_validation$contents_errors extends AFunction {
    public static final Keyword VALUE_KW = RT.keyword(null, "value");
    public static final Keyword CONSTRAINS_KW = RT.keyword(null, "constrains");
    public static final Keyword RANGE_KW = RT.keyword(null, "range");
    public static final Var GET_OPTION_TYPE_VAR = RT.var("it.tornevia.vrtheater.value-validation", "get-option-type");
    public static final Var MULTIPLE_VAR = RT.var("it.tornevia.vrtheater.value-validation", "multiple-choice-value-errors");
    public static final Var EXCLUSIVE_VAR = RT.var("it.tornevia.vrtheater.value-validation", "exclusive-choice-value-errors");

    public static Object invokeStatic(Object config_item_m) {
        Object value = RT.get(config_item_m, VALUE_KW);
        Object type = ((IFn) GET_OPTION_TYPE_VAR.getRawRoot()).invoke(config_item_m);
        // An unknown type covers a nil :value and any unsupported class, and it is reported before
        // any other check.
        if (type == null)
            return PersistentVector.EMPTY.cons("value of unknown type: " + RT.printString(value));
        if (type == OptionType.MULTIPLE)
            return ((IFn) MULTIPLE_VAR.getRawRoot()).invoke(value);
        if (type == OptionType.EXCLUSIVE)
            return ((IFn) EXCLUSIVE_VAR.getRawRoot()).invoke(value);
        // get on a missing :constrains returns nil, and get on nil is also nil, so an item without
        // a range skips the check.
        Object range = RT.get(RT.get(config_item_m, CONSTRAINS_KW), RANGE_KW);
        // Both bounds are inclusive: with range [0 10], 10 passes and 11 fails.
        if ((type == OptionType.INTEGER || type == OptionType.FLOAT) && range != null
                && (Numbers.lt(value, RT.nth(range, 0)) || Numbers.gt(value, RT.nth(range, 1))))
            return PersistentVector.EMPTY.cons("value " + value + " out of range " + RT.printString(range));
        return PersistentVector.EMPTY;
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
