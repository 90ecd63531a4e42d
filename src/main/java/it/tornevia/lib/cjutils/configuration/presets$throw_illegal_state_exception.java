package it.tornevia.lib.cjutils.configuration;

import clojure.lang.AFunction;

// (defn throw-illegal-state-exception [index] (throw (IllegalStateException. (str "No preset with index " index))))
public final class presets$throw_illegal_state_exception extends AFunction {

    public static Object invokeStatic(Object index) {
        throw new IllegalStateException("No preset with index " + index);
    }

    @Override
    public Object invoke(Object index) {
        return invokeStatic(index);
    }
}
