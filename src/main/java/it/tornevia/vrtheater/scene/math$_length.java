/*
 * Exposes vector length by calling the math namespace's vector-length var with the argument and
 * returning its double result.
 */
package it.tornevia.vrtheater.scene;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

public final class math$_length extends AFunction {
    public static final Var VECTOR_LENGTH = RT.var("it.tornevia.vrtheater.scene.math", "vector-length");
    // (vector-length xn)
    public static Object invokeStatic(Object xn) {
        // xn must be indexable with at least three elements, because vector-length reads indexes 0
        // to 2.
        return ((IFn) VECTOR_LENGTH.getRawRoot()).invoke(xn);
    }

    @Override
    public Object invoke(Object xn) {
        return invokeStatic(xn);
    }
}
