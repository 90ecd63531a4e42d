/*
 * Swap function for the debug queue atom: a vector becomes PersistentVector.EMPTY, while anything
 * else, including nil, is returned unchanged.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class ClearDebuggingQueueFn extends AFunction
{

    public static final Var VECTOR_Q = RT.var("clojure.core", "vector?");

    @Override
    public Object invoke(Object queue)
    {
        Object isVector = ((IFn)VECTOR_Q.getRawRoot()).invoke(queue);
        return ((isVector == null || isVector == Boolean.FALSE)? queue : PersistentVector.EMPTY);
    }

}
