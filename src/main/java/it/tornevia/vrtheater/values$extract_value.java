/*
 * Extracts the plain value from an item's :value. A persistent map is treated as a choices map and
 * yields its :selected. Anything else, such as a number, a string, a boolean or null, is returned
 * unchanged.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import it.tornevia.lib.configuration.OptionType;

// the :selected of a choices map, the value itself otherwise
public final class values$extract_value extends AFunction {
    public static final Keyword SELECTED_KW = RT.keyword(null, "selected");

    public static Object invokeStatic(Object value_m) {
        // A map without :selected gives null: {:options [] :type :multiple} returns null, not the
        // map.
        return value_m instanceof IPersistentMap ? RT.get(value_m, SELECTED_KW) : value_m;
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
