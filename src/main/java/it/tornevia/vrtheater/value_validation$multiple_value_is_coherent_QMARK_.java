/*
 * Decides whether a multiple-choice value map is coherent. Its :selected entry must be a Clojure
 * persistent set, and all-admissible-values? must return truthy for the map and that set. The
 * answer is Boolean.TRUE or Boolean.FALSE.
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

// a multiple choice selects a set of choice ids
public final class value_validation$multiple_value_is_coherent_QMARK_ extends AFunction {
    public static final Keyword SELECTED_KW = RT.keyword(null, "selected");
    public static final Var ADMISSIBLE_VAR = RT.var("it.tornevia.vrtheater.value-validation", "all-admissible-values?");

    public static Object invokeStatic(Object value_m) {
        Object selected = RT.get(value_m, SELECTED_KW);
        // The && short-circuits, so a :selected that is a vector, a string or missing (null) gives
        // FALSE without calling all-admissible-values?. getRawRoot reads the var's root at each
        // call, so a redefinition takes effect.
        return (selected instanceof IPersistentSet) && RT.booleanCast(((IFn) ADMISSIBLE_VAR.getRawRoot()).invoke(value_m, selected)) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
