/*
 * Checks that configuration data is a map and returns Clojure's map? result. nil fails, and so
 * does parsed EDN such as a vector or a number.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class ValidConfigStructure extends AFunction {

    public static final Var MAP_P_VAR = RT.var("clojure.core","map?");

    public static Object invokeStatic(Object data)
    {
        return(((IFn) MAP_P_VAR.getRawRoot()).invoke(data));
    }

    @Override
    public Object invoke(final Object obj1) {
        return invokeStatic(obj1);
    }
}
