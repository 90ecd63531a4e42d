/*
 * Computes the Euclidean length of a three-element vector; for example, [3 4 0] gives 5.0.
 */
package it.tornevia.vrtheater.scene;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

public final class math$vector_length extends AFunction {

    // [[x y z]] (Math/sqrt (+ (* x x) (* y y) (* z z)))
    public static Object invokeStatic(Object v) {
        // Elements after the third are ignored, and a vector with fewer than three elements throws
        // in nth.
        Object x = RT.nth(v, 0), y = RT.nth(v, 1), z = RT.nth(v, 2);
        // The result is always a double, even for integer input.
        return Math.sqrt(RT.doubleCast(Numbers.add(Numbers.add(Numbers.multiply(x, x), Numbers.multiply(y, y)), Numbers.multiply(z, z))));
    }

    @Override
    public Object invoke(Object v) {
        return invokeStatic(v);
    }
}
