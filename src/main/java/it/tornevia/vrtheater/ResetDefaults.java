/*
 * Resets a configuration atom to an empty map, discarding every stored value, and returns that
 * empty map.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class ResetDefaults extends AFunction {

    public static final Var RESET_VAR = RT.var("clojure.core","reset!");

    public static Object invokeStatic(Object config)
    {
        // reset! ignores the old state, so the empty map replaces it in one step with no retry.
        return ((IFn) RESET_VAR.getRawRoot()).invoke(config, PersistentArrayMap.EMPTY);
    }

    @Override
    public Object invoke(final Object obj1) {
        return invokeStatic(obj1);
    }
}
