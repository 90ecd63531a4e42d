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

// errors of a choices map of :type :exclusive: the multiple choice's checks, whose coherence check goes by :type
public final class value_validation$exclusive_choice_value_errors extends AFunction {
    public static Object invokeStatic(Object value_m) {
        return value_validation$multiple_choice_value_errors.invokeStatic(value_m);
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
