/*
 * Checks that a choices map carries :options, :type and :selected. It adds one message per missing
 * key to a vector, in that order, so an empty vector means all three are present.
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

// a choices map has :options, :type and :selected
public final class value_validation$set_option_format_errors extends AFunction {
    public static final Keyword OPTIONS_KW = RT.keyword(null, "options");
    public static final Keyword TYPE_KW = RT.keyword(null, "type");
    public static final Keyword SELECTED_KW = RT.keyword(null, "selected");

    public static Object invokeStatic(Object value_m) {
        PersistentVector errors = PersistentVector.EMPTY;
        // contains? tests whether the key is present, not its value, so a key mapped to nil still
        // counts. A map holding only :type yields two messages, the :options one first and then
        // the :selected one.
        for (Keyword k : new Keyword[] {OPTIONS_KW, TYPE_KW, SELECTED_KW})
            if (!RT.booleanCast(RT.contains(value_m, k)))
                errors = errors.cons("choices without " + k + ": " + RT.printString(value_m));
        return errors;
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
