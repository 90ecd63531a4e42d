/*
 * Compares aspect ratios by value: true only when other is a DefaultAspectRatio whose state is
 * equiv to this one's. So [16 9] equals [16 9] but not [32 18], and a null other gives false.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.Util;

public final class aspect_ratio$_equals extends AFunction {
    public static Object invokeStatic(Object self, Object other) {
        return other instanceof DefaultAspectRatio && Util.equiv(((DefaultAspectRatio) self).state, ((DefaultAspectRatio) other).state) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object self, Object other) {
        return invokeStatic(self, other);
    }
}
