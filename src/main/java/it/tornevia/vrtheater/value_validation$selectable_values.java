/*
 * Collects the ids offered by a choices map. It maps the :option keyword over the :options
 * sequence and turns the result into a set, so duplicates collapse and order is lost.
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

// the set of choice ids of a choices map
public final class value_validation$selectable_values extends AFunction {
    public static final Keyword OPTIONS_KW = RT.keyword(null, "options");
    public static final Keyword OPTION_KW = RT.keyword(null, "option");
    public static final Var SET_VAR = RT.var("clojure.core", "set");
    public static final Var MAP_VAR = RT.var("clojure.core", "map");

    public static Object invokeStatic(Object value_m) {
        // Each choice yields its :option, or null when that key is absent. A missing :options
        // gives an empty set, and ids "a", "b", "a" give #{"a" "b"}.
        return ((IFn) SET_VAR.getRawRoot()).invoke(((IFn) MAP_VAR.getRawRoot()).invoke(OPTION_KW, RT.get(value_m, OPTIONS_KW)));
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
