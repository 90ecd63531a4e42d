/*
 * Combines the errors of a choices map into one vector: the structural errors from
 * basic-option-related-errors first, then those from type-related-errors.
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

// errors in the :options and :type of a choices map
public final class value_validation$common_choice_value_errors extends AFunction {
    public static final Var BASIC_VAR = RT.var("it.tornevia.vrtheater.value-validation", "basic-option-related-errors");
    public static final Var TYPE_VAR = RT.var("it.tornevia.vrtheater.value-validation", "type-related-errors");
    public static final Var INTO_VAR = RT.var("clojure.core", "into");

    public static Object invokeStatic(Object value_m) {
        // Both checks always run, even when the first finds problems; into appends the type errors
        // after the basic ones, which always arrive as a vector.
        return ((IFn) INTO_VAR.getRawRoot()).invoke(((IFn) BASIC_VAR.getRawRoot()).invoke(value_m), ((IFn) TYPE_VAR.getRawRoot()).invoke(value_m));
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
