/*
 * Converts degrees to radians by multiplying by pi over 180; for example, 180 gives pi and 90
 * gives about 1.5708.
 */
package it.tornevia.vrtheater.scene;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

public final class math$grad_to_rad extends AFunction {

    // (* x (/ Math/PI 180))
    public static Object invokeStatic(Object x) {
        return Numbers.multiply(x, Math.PI / 180.0);
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
