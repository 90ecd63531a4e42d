/*
 * Tells whether a config item's :value is a persistent map, which marks the item as a choices
 * item.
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

// an item whose :value is a choices map
public final class value_validation$is_set_option_QMARK_ extends AFunction {
    public static final Keyword VALUE_KW = RT.keyword(null, "value");

    public static Object invokeStatic(Object config_item_m) {
        // Any map counts, even one without :type, which option-type-for-value would map to null; a
        // nil item or a missing :value gives false.
        return RT.get(config_item_m, VALUE_KW) instanceof IPersistentMap ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
