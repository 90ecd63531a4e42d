/*
 * Collects the structural errors in a choices map's :options as a vector of message strings.
 * :options must be a non-empty sequential collection, each choice goes through
 * option-validation-errors, and the ids under :option must be distinct.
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

// the :options of a choices map: a non empty sequence of valid choices with distinct ids
public final class value_validation$basic_option_related_errors extends AFunction {
    public static final Keyword OPTIONS_KW = RT.keyword(null, "options");
    public static final Keyword OPTION_KW = RT.keyword(null, "option");
    public static final Var OPTION_VALIDATION_VAR = RT.var("it.tornevia.vrtheater.value-validation", "option-validation-errors");
    public static final Var MAPCAT_VAR = RT.var("clojure.core", "mapcat");
    public static final Var INTO_VAR = RT.var("clojure.core", "into");

    public static Object invokeStatic(Object value_m) {
        Object options = RT.get(value_m, OPTIONS_KW);
        // A map, set or nil under :options is not Sequential, so it gets the same single message
        // as an empty vector, and no further checks run.
        if (!(options instanceof Sequential) || RT.count(options) == 0)
            return PersistentVector.EMPTY.cons("choices without :options: " + RT.printString(value_m));
        // mapcat joins the error sequences of all choices, and into turns the result into a
        // vector.
        Object errors = ((IFn) INTO_VAR.getRawRoot()).invoke(PersistentVector.EMPTY, ((IFn) MAPCAT_VAR.getRawRoot()).invoke(OPTION_VALIDATION_VAR.getRawRoot(), options));
        java.util.Set<Object> ids = new java.util.HashSet<Object>();
        // The duplicate scan runs only while no per-choice errors exist and stops at the first
        // repeated id, whose message becomes the only error; ids :a, :b, :a give just the message
        // for :a.
        for (ISeq s = RT.seq(options); s != null && RT.count(errors) == 0; s = s.next())
            if (!ids.add(RT.get(s.first(), OPTION_KW)))
                errors = PersistentVector.EMPTY.cons("duplicate choice id: " + RT.get(s.first(), OPTION_KW));
        return errors;
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
