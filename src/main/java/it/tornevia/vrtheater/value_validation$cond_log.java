/*
 * Macro body that wraps a form so that whether its evaluation is logged is decided at run time by
 * the *log-value-validation* var.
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

// macro: log the form when *log-value-validation* is true at run time, otherwise just evaluate it
public final class value_validation$cond_log extends AFunction {
    public static final Symbol IF_SYM = Symbol.intern(null, "if");
    public static final Symbol LOG_FLAG_SYM = Symbol.intern("it.tornevia.vrtheater.value-validation", "*log-value-validation*");
    public static final Var OUTPUT_LOG_VAR = RT.var("it.tornevia.vrtheater.value-validation", "output-log-and-eval-code");

    /**
     * _form and _env are the implicit macro arguments and are never read.
     */
    public static Object invokeStatic(Object _form, Object _env, Object form) {
        // (cond-log f) expands to (if *log-value-validation* X f), where X is built from f by
        // output-log-and-eval-code at expansion time. The flag is namespace-qualified so it
        // resolves from the caller's code, and only one branch is evaluated.
        return RT.list(IF_SYM, LOG_FLAG_SYM, ((IFn) OUTPUT_LOG_VAR.getRawRoot()).invoke(form), form);
    }

    @Override
    public Object invoke(Object _form, Object _env, Object form) {
        return invokeStatic(_form, _env, form);
    }
}
