/*
 * Dispatches the coherence check of a choices map on its :type. Only :multiple goes to
 * multiple-value-is-coherent?; every other value, including :exclusive, a missing :type or an
 * unknown keyword, goes to exclusive-value-is-coherent?. The callee's result is returned as it is.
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

// the :selected of a choices map agrees with its :type and :options
public final class value_validation$set_value_is_coherent_QMARK_ extends AFunction {
    public static final Keyword TYPE_KW = RT.keyword(null, "type");
    public static final Keyword MULTIPLE_KW = RT.keyword(null, "multiple");
    public static final Var MULTIPLE_VAR = RT.var("it.tornevia.vrtheater.value-validation", "multiple-value-is-coherent?");
    public static final Var EXCLUSIVE_VAR = RT.var("it.tornevia.vrtheater.value-validation", "exclusive-value-is-coherent?");

    public static Object invokeStatic(Object value_m) {
        // equals is called on the constant rather than on the looked-up value, so a null :type
        // takes the exclusive branch instead of throwing.
        if (MULTIPLE_KW.equals(RT.get(value_m, TYPE_KW)))
            return ((IFn) MULTIPLE_VAR.getRawRoot()).invoke(value_m);
        return ((IFn) EXCLUSIVE_VAR.getRawRoot()).invoke(value_m);
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
