/*
 * Records a debug entry in the queue held by *debug-queue* and passes a value through. The
 * two-argument form swaps a DebugInfoFn into the atom and returns its second argument unchanged,
 * so a call can wrap an expression without changing its value. The one-argument form returns null.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class DebugInfo extends AFunction
{

    public static final Var SWAP = RT.var("clojure.core", "swap!"),
            DEBUG_QUEUE = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "*debug-queue*"),
            DEBUG_INFO = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "debug-info");

    public static Object invokeStatic(Object entry)
    {
        // Goes through the debug-info var rather than calling the overload directly, so whatever
        // function that var holds is the one used.
        return ((IFn)DEBUG_INFO.getRawRoot()).invoke(entry, null);
    }

    @Override
    public Object invoke(Object entry)
    {
        return invokeStatic(entry);
    }

    @Override
    public Object invoke(Object entry, Object result)
    {
        return invokeStatic(entry, result);
    }

    public static Object invokeStatic(Object entry, Object result)
    {
        ((IFn)SWAP.getRawRoot()).invoke(DEBUG_QUEUE.get(), new DebugInfoFn(entry));
        return result;
    }
}
