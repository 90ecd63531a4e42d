/*
 * Hashes an aspect ratio with Clojure's hasheq of its state vector, so instances with equal states
 * get equal hashes.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.Util;

public final class aspect_ratio$hash_code extends AFunction {
    public static Object invokeStatic(Object self) {
        return Integer.valueOf(Util.hasheq(((DefaultAspectRatio) self).state));
    }

    @Override
    public Object invoke(Object self) {
        return invokeStatic(self);
    }
}
