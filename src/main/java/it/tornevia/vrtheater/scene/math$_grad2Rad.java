/*
 * Exposes degree-to-radian conversion by calling the math namespace's grad-to-rad var with the
 * argument.
 */
package it.tornevia.vrtheater.scene;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

public final class math$_grad2Rad extends AFunction {
    public static final Var GRAD_TO_RAD = RT.var("it.tornevia.vrtheater.scene.math", "grad-to-rad");
    // (grad-to-rad x)
    public static Object invokeStatic(Object x) {
        // The var's root is read on every call, so a redefinition of grad-to-rad is picked up.
        return ((IFn) GRAD_TO_RAD.getRawRoot()).invoke(x);
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
