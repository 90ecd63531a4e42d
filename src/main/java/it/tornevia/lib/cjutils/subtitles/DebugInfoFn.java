/*
 * Swap function that appends the captured entry to the debug queue when the queue is a vector. A
 * non-vector value, such as nil, is kept as it is, so no entries build up.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class DebugInfoFn extends AFunction
{

    public static final Var VECTOR_Q = RT.var("clojure.core", "vector?"),
            CONJ = RT.var("clojure.core", "conj");

    Object entry;

    public DebugInfoFn(Object entry)
    {
        this.entry = entry;
    }

    @Override
    public Object invoke(Object queue)
    {
        Object isVector = ((IFn)VECTOR_Q.getRawRoot()).invoke(queue);
        return ((isVector == null || isVector == Boolean.FALSE)? queue : ((IFn)CONJ.getRawRoot()).invoke(queue, entry));
    }
}
