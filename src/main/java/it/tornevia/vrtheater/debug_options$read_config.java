/*
 * Looks up a key in the current root of the configuration var, ignoring any thread binding; a key
 * absent from the map gives null.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (get configuration key)
public final class debug_options$read_config extends AFunction {
    public static final Var CONFIGURATION_VAR = RT.var("it.tornevia.vrtheater.debug-options", "configuration");

    public static Object invokeStatic(Object key) {
        return RT.get(CONFIGURATION_VAR.getRawRoot(), key);
    }

    @Override
    public Object invoke(Object key) {
        return invokeStatic(key);
    }
}
