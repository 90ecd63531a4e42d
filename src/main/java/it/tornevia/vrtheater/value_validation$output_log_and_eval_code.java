/*
 * Builds a code form rather than running one. Given a form, it returns a let that evaluates the
 * form once, prints the quoted form, an arrow and the result, and then yields the result.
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

// Generate code that prints a form depending on the *log-value-validation* content
public final class value_validation$output_log_and_eval_code extends AFunction {
    public static final Symbol LET_SYM = Symbol.intern("clojure.core", "let");
    public static final Symbol PRINTLN_SYM = Symbol.intern("clojure.core", "println");
    public static final Symbol QUOTE_SYM = Symbol.intern(null, "quote");
    public static final Symbol RESULT_SYM = Symbol.intern(null, "result__auto__");

    /**
     * Example: for (+ 1 2) the list evaluates (+ 1 2) once into result__auto__, prints (+ 1 2) =>
     * 3 and yields 3. The form appears twice, but the copy inside quote is printed as data and not
     * evaluated.
     */
    public static Object invokeStatic(Object form) {
        // (let [result form] (println 'form "=>" result) result)
        return RT.list(LET_SYM, RT.vector(RESULT_SYM, form), RT.list(PRINTLN_SYM, RT.list(QUOTE_SYM, form), "=>", RESULT_SYM), RESULT_SYM);
    }

    @Override
    public Object invoke(Object form) {
        return invokeStatic(form);
    }
}
