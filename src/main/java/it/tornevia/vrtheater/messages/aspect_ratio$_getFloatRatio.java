/*
 * Computes a ratio's numeric value by dividing the first element of a DefaultAspectRatio's state
 * vector by the second.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.Numbers;
import clojure.lang.RT;

public final class aspect_ratio$_getFloatRatio extends AFunction {
    public static Object invokeStatic(Object self) {
        Object state = ((DefaultAspectRatio) self).state;
        // Numbers.divide keeps two longs exact, so 16 and 9 give a Clojure Ratio rather than a
        // double, and a zero denominator throws ArithmeticException.
        return Numbers.divide(RT.nth(state, 0), RT.nth(state, 1));
    }

    @Override
    public Object invoke(Object self) {
        return invokeStatic(self);
    }
}
