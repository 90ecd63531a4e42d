/*
 * Exposes radian-to-degree conversion by calling the math namespace's rad-to-grad var with the
 * argument.
 */
package it.tornevia.vrtheater.scene;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

public final class math$_rad2Grad extends AFunction {
    public static final Var RAD_TO_GRAD = RT.var("it.tornevia.vrtheater.scene.math", "rad-to-grad");
    // (rad-to-grad x)
    public static Object invokeStatic(Object x) {
        // The var's root is read on every call, so a redefinition of rad-to-grad is picked up.
        return ((IFn) RAD_TO_GRAD.getRawRoot()).invoke(x);
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
