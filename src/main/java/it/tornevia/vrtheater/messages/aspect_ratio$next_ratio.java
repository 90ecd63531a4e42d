/*
 * Steps to the next aspect ratio. It looks up the current state in the next-combination map and
 * builds a new DefaultAspectRatio from the combination found.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// the ratio that follows in the cycle (flat ratios and panoramas cycle apart)
public final class aspect_ratio$next_ratio extends AFunction {
    public static final Var NEXT_COMBINATION = RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "next-combination");

    public static Object invokeStatic(Object self) {
        // The key is the state vector itself, so it must equal a key of next-combination; a
        // missing key gives nil, and building from nil then fails in intCast.
        Object next = RT.get(NEXT_COMBINATION.getRawRoot(), ((DefaultAspectRatio) self).state);
        return new DefaultAspectRatio(RT.intCast(RT.nth(next, 0)), RT.intCast(RT.nth(next, 1)), RT.booleanCast(RT.nth(next, 2)));
    }

    @Override
    public Object invoke(Object self) {
        return invokeStatic(self);
    }
}
