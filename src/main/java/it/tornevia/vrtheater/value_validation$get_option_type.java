/*
 * Finds a config item's OptionType by passing its :value to option-type-for-value, so a missing
 * :value or an unsupported class gives nil.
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

// the OptionType of a config item map
public final class value_validation$get_option_type extends AFunction {
    public static final Keyword VALUE_KW = RT.keyword(null, "value");
    public static final Var OPTION_TYPE_VAR = RT.var("it.tornevia.vrtheater.value-type", "option-type-for-value");

    public static Object invokeStatic(Object config_item_m) {
        // Only :value is examined; the item's other keys have no effect on the type.
        return ((IFn) OPTION_TYPE_VAR.getRawRoot()).invoke(RT.get(config_item_m, VALUE_KW));
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
