/*
 * Guards the per-choice check. Anything that is not a Clojure persistent map gets a single "choice
 * is not a map" error in a vector. Only maps are passed on to option-item-errors, whose result is
 * returned unchanged.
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

// errors of one choice of a choices map
public final class value_validation$option_validation_errors extends AFunction {
    public static final Var OPTION_ITEM_VAR = RT.var("it.tornevia.vrtheater.value-validation", "option-item-errors");

    public static Object invokeStatic(Object option_m) {
        // This check comes first so option-item-errors never receives a non-map; null, a vector
        // and a string all fail here.
        if (!(option_m instanceof IPersistentMap))
            return PersistentVector.EMPTY.cons("choice is not a map: " + RT.printString(option_m));
        return ((IFn) OPTION_ITEM_VAR.getRawRoot()).invoke(option_m);
    }

    @Override
    public Object invoke(Object option_m) {
        return invokeStatic(option_m);
    }
}
