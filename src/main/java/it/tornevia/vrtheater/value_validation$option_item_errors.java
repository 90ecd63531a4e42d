/*
 * Builds the error list for one choice map. It first takes whatever missing-option-item-errors
 * reports. Only when that is empty does it check that :option holds a String, returning a
 * one-element vector with the printed choice if not.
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

// a choice's id must be a string
public final class value_validation$option_item_errors extends AFunction {
    public static final Keyword OPTION_KW = RT.keyword(null, "option");
    public static final Var MISSING_VAR = RT.var("it.tornevia.vrtheater.value-validation", "missing-option-item-errors");

    public static Object invokeStatic(Object option_m) {
        Object errors = ((IFn) MISSING_VAR.getRawRoot()).invoke(option_m);
        // RT.count treats null as 0, so a null result also leads to the :option check. For
        // example, if no fields are reported missing, {:option 3} gives one error.
        if (RT.count(errors) == 0 && !(RT.get(option_m, OPTION_KW) instanceof String))
            return PersistentVector.EMPTY.cons("choice id is not a string: " + RT.printString(option_m));
        return errors;
    }

    @Override
    public Object invoke(Object option_m) {
        return invokeStatic(option_m);
    }
}
