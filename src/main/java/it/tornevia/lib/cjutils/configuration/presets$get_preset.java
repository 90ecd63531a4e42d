/*
 * Clojure function that returns the preset at an index, or hands the index to
 * throw-illegal-state-exception when it is out of range.
 */
package it.tornevia.lib.cjutils.configuration;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// (defn get-preset [presets index] (if (< -1 index (count presets)) (nth presets index) (throw-illegal-state-exception index)))
public final class presets$get_preset extends AFunction {
    public static final Var THROW_VAR = RT.var("it.tornevia.lib.cjutils.configuration.presets", "throw-illegal-state-exception");

    public static Object invokeStatic(Object presets, Object index) {
        int i = RT.intCast(index);
        // With 3 presets, indices 0 to 2 are returned, while -1 or 3 go to the throw path.
        if (i >= 0 && i < RT.count(presets)) {
            return RT.nth(presets, i);
        }
        return ((IFn) THROW_VAR.getRawRoot()).invoke(index);
    }

    @Override
    public Object invoke(Object presets, Object index) {
        return invokeStatic(presets, index);
    }
}
