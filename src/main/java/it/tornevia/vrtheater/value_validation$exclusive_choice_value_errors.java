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

// errors of a choices map of :type :exclusive
public final class value_validation$exclusive_choice_value_errors extends AFunction {
    public static final Var COMMON_VAR = RT.var("it.tornevia.vrtheater.value-validation", "common-choice-value-errors");
    public static final Var COHERENCE_VAR = RT.var("it.tornevia.vrtheater.value-validation", "set-value-coherence-errors");

    public static Object invokeStatic(Object value_m) {
        Object errors = ((IFn) COMMON_VAR.getRawRoot()).invoke(value_m);
        if (RT.count(errors) != 0)
            return errors;
        return ((IFn) COHERENCE_VAR.getRawRoot()).invoke(value_m);
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
