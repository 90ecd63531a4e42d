/*
 * Reads the panoramic flag, which is the third element of a DefaultAspectRatio's state vector.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class aspect_ratio$_isPanoramic extends AFunction {
    public static Object invokeStatic(Object self) {
        // The stored Boolean is returned as is.
        return RT.nth(((DefaultAspectRatio) self).state, 2);
    }

    @Override
    public Object invoke(Object self) {
        return invokeStatic(self);
    }
}
