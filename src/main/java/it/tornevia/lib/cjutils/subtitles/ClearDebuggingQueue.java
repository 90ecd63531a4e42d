/*
 * Resets the debug queue held in the atom bound to *debug-queue* by swapping in
 * ClearDebuggingQueueFn. A vector queue becomes empty, and any other value is left as it is.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class ClearDebuggingQueue extends AFunction
{
    public static final Var SWAP = RT.var("clojure.core", "swap!"),
            DEBUG_QUEUE = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "*debug-queue*");

    public static Object invokeStatic()
    {
        return ((IFn)SWAP.getRawRoot()).invoke(DEBUG_QUEUE.get(), new ClearDebuggingQueueFn());
    }

    @Override
    public Object invoke()
    {
        return invokeStatic();
    }
}
