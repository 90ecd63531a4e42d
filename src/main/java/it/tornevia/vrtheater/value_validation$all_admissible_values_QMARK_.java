/*
 * Tells whether every id in a selection belongs to the collection that selectable-values returns
 * for a choices map, stopping at the first id that does not.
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

// every selected id is one of the choices
public final class value_validation$all_admissible_values_QMARK_ extends AFunction {
    public static final Var SELECTABLE_VAR = RT.var("it.tornevia.vrtheater.value-validation", "selectable-values");

    public static Object invokeStatic(Object value_m, Object xselected) {
        // selectable-values is called once per check, not once for each selected id.
        Object selectable = ((IFn) SELECTABLE_VAR.getRawRoot()).invoke(value_m);
        // An empty or nil selection returns true; with [:a :b] selected and only :a selectable,
        // the loop returns false at :b.
        for (ISeq s = RT.seq(xselected); s != null; s = s.next())
            if (!RT.booleanCast(RT.contains(selectable, s.first())))
                return Boolean.FALSE;
        return Boolean.TRUE;
    }

    @Override
    public Object invoke(Object value_m, Object xselected) {
        return invokeStatic(value_m, xselected);
    }
}
