/*
 * Removes one item from a configuration atom by swapping in a RemoveFromConfigFn for its id, and
 * returns the new map.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class RemoveFromConfig extends AFunction {

    public static final Var SWAP_VAR = RT.var("clojure.core","swap!");

    public static Object invokeStatic(Object config, Object id)
    {
        IFn swap_func = ((IFn) SWAP_VAR.getRawRoot());
        // swap! may re-run the function on contention. dissoc has no side effects, so retries are
        // harmless.
        return (swap_func.invoke(config, new RemoveFromConfigFn(id)));
    }

    @Override
    public Object invoke(final Object obj1, final Object obj2) {
        return invokeStatic(obj1, obj2);
    }
}
