/*
 * Macro body that expands a name and a key into a private zero-argument function that reads that
 * key from the debug configuration. The function's name is the given name with a leading dash.
 * form and env are the macro's implicit arguments and are ignored.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;

// (defmacro config-entry [fname key] `(defn- ~(symbol (str "-" fname)) [] (read-config ~key)))
public final class debug_options$config_entry extends AFunction {
    public static final Symbol DEFN_PRIVATE = Symbol.intern("clojure.core", "defn-");
    public static final Symbol READ_CONFIG = Symbol.intern("it.tornevia.vrtheater.debug-options", "read-config");

    public static Object invokeStatic(Object form, Object env, Object fname, Object key) {
        // For example, fname showLogs and key :show-logs expand to (defn- -showLogs []
        // (read-config :show-logs)). The read-config symbol is namespace-qualified, so it resolves
        // wherever the macro is used.
        return RT.list(DEFN_PRIVATE, Symbol.intern(null, "-" + fname), PersistentVector.EMPTY, RT.list(READ_CONFIG, key));
    }

    @Override
    public Object invoke(Object form, Object env, Object fname, Object key) {
        return invokeStatic(form, env, fname, key);
    }
}
