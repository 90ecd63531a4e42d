/*
 * Turns the boolean from set-value-is-coherent? into the error-list shape used by the other
 * checks. It returns an empty vector when the selection is coherent, otherwise one message quoting
 * the printed :selected value.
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

// a selection outside the choices
public final class value_validation$set_value_coherence_errors extends AFunction {
    public static final Keyword SELECTED_KW = RT.keyword(null, "selected");
    public static final Var COHERENT_VAR = RT.var("it.tornevia.vrtheater.value-validation", "set-value-is-coherent?");

    public static Object invokeStatic(Object value_m) {
        // booleanCast makes both false and null count as incoherent. The message shows only
        // :selected, not the choices, e.g. selection not among the choices: #{"x"}.
        if (RT.booleanCast(((IFn) COHERENT_VAR.getRawRoot()).invoke(value_m)))
            return PersistentVector.EMPTY;
        return PersistentVector.EMPTY.cons("selection not among the choices: " + RT.printString(RT.get(value_m, SELECTED_KW)));
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
