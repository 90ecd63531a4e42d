/*
 * Reports a config item map that lacks :name or :value, returning a vector of up to two messages
 * with the :name message first.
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

// a config item map has a :name and a :value
public final class value_validation$missing_raw_value_fields_errors extends AFunction {
    public static final Keyword NAME_KW = RT.keyword(null, "name");
    public static final Keyword VALUE_KW = RT.keyword(null, "value");

    public static Object invokeStatic(Object config_item_m) {
        PersistentVector errors = PersistentVector.EMPTY;
        // Only the key's existence is checked, so {:name nil} passes.
        if (!RT.booleanCast(RT.contains(config_item_m, NAME_KW)))
            errors = errors.cons("item without :name: " + RT.printString(config_item_m));
        // get is used here, so a :value key holding nil counts as missing, while false is kept as
        // a real value.
        if (RT.get(config_item_m, VALUE_KW) == null)
            errors = errors.cons("item without :value: " + RT.printString(config_item_m));
        return errors;
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
