/*
 * Converts radians to degrees by multiplying by 180 over pi; for example, pi gives 180 up to
 * rounding and 1 gives about 57.2958.
 */
package it.tornevia.vrtheater.scene;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

public final class math$rad_to_grad extends AFunction {

    // (* x (/ 180 Math/PI))
    public static Object invokeStatic(Object x) {
        return Numbers.multiply(x, 180.0 / Math.PI);
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
