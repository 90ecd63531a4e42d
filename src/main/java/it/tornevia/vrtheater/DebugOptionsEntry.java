/*
 * Base class for zero-argument functions that each return one config value. A subclass passes a
 * key name, which is stored as an unqualified keyword, and invoke looks that key up through
 * read-config.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// What (config-entry fname key) defines: (defn- -fname [] (read-config key)). Each debug_options$_x names its key.
public abstract class DebugOptionsEntry extends AFunction {
    public static final Var READ_CONFIG_VAR = RT.var("it.tornevia.vrtheater.debug-options", "read-config");
    private final Keyword key;

    protected DebugOptionsEntry(String key) {
        // The keyword is interned once, at construction, instead of on every call.
        this.key = RT.keyword(null, key);
    }

    public static Object invokeStatic(Keyword key) {
        // The static form lets callers read any key without an instance. The read-config root is
        // fetched on each call, so a redefinition takes effect at once.
        return ((IFn) READ_CONFIG_VAR.getRawRoot()).invoke(key);
    }

    @Override
    public Object invoke() {
        return invokeStatic(key);
    }
}
