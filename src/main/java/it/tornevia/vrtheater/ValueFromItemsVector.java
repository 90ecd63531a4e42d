/*
 * Returns a lazy seq of the items whose :id equals the given id, in their original order.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class ValueFromItemsVector extends AFunction {

    public static final Var FILTER_VAR = RT.var("clojure.core","filter");

    public static Object invokeStatic(Object items, Object id)
    {
        // Nothing is evaluated until the seq is consumed. A nil or empty items collection gives an
        // empty seq.
        return ((IFn) FILTER_VAR.getRawRoot()).invoke(new ValueFromItemsVectorFn(id),items);
    }

    @Override
    public Object invoke(final Object obj1, final Object obj2) {
        return invokeStatic(obj1, obj2);
    }
}
