/*
 * Validates the :type of a choices map against :exclusive and :multiple. Either keyword gives an
 * empty vector; anything else gives a one-message vector.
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

// the :type of a choices map is :exclusive or :multiple
public final class value_validation$type_related_errors extends AFunction {
    public static final Keyword TYPE_KW = RT.keyword(null, "type");
    public static final Keyword EXCLUSIVE_KW = RT.keyword(null, "exclusive");
    public static final Keyword MULTIPLE_KW = RT.keyword(null, "multiple");

    public static Object invokeStatic(Object value_m) {
        // A missing :type reads as null, fails the test below and prints as nil, e.g. unknown
        // choices :type: nil. The string "multiple" also fails, since only keywords match.
        Object type = RT.get(value_m, TYPE_KW);
        if (EXCLUSIVE_KW.equals(type) || MULTIPLE_KW.equals(type))
            return PersistentVector.EMPTY;
        return PersistentVector.EMPTY.cons("unknown choices :type: " + RT.printString(type));
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
