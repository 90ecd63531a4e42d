/*
 * Formats an aspect ratio by joining the first two elements of its state with a colon; a state of
 * [16 9] gives "16:9".
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.RT;

// "numerator:denominator"
public final class aspect_ratio$_asString extends AFunction {
    public static Object invokeStatic(Object self) {
        Object state = ((DefaultAspectRatio) self).state;
        return RT.nth(state, 0) + ":" + RT.nth(state, 1);
    }

    @Override
    public Object invoke(Object self) {
        return invokeStatic(self);
    }
}
