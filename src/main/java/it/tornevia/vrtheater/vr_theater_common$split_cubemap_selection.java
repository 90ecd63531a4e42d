/*
 * Splits a cubemap selection at its first colon into a vector of at most two strings.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.LazilyPersistentVector;

public final class vr_theater_common$split_cubemap_selection extends AFunction {

    // (clojure.string/split cubemap-selection #":" 2) => [label data]
    public static Object invokeStatic(Object cubemapSelection) {
        // Limit 2 keeps later colons in the data: "a:b:c" gives ["a" "b:c"], and "abc" gives
        // ["abc"].
        return LazilyPersistentVector.createOwning((Object[]) ((String) cubemapSelection).split(":", 2));
    }

    @Override
    public Object invoke(Object cubemapSelection) {
        return invokeStatic(cubemapSelection);
    }
}
