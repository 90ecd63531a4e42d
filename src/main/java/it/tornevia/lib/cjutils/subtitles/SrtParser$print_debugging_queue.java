/*
 * Drains the debug queue while passing a value through. The one-argument form prints with println;
 * the two-argument form prints with the given function. Both return x, so the call can sit inside
 * a pipeline.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

// Prints every entry of the debug queue (when it is a vector), empties it and returns x unchanged
public final class SrtParser$print_debugging_queue extends AFunction
{
    public static final Var DEBUG_QUEUE = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "*debug-queue*"),
            CLEAR_DEBUGGING_QUEUE = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "clear-debugging-queue"),
            PRINTLN = RT.var("clojure.core", "println"),
            DEREF = RT.var("clojure.core", "deref");

    public static Object invokeStatic(Object x)
    {
        return invokeStatic(x, PRINTLN.getRawRoot());
    }

    public static Object invokeStatic(Object x, Object printFunction)
    {
        // *debug-queue* is read with get, so a thread binding of it takes precedence over the
        // root. Its value is then dereferenced, so it must hold something deref accepts.
        Object queue = ((IFn)DEREF.getRawRoot()).invoke(DEBUG_QUEUE.get());
        // A queue value that is not a vector, such as nil, is neither printed nor cleared.
        if(queue instanceof IPersistentVector)
        {
            // Entries are printed in vector order, one call to printFunction each, before the
            // queue is cleared.
            for(ISeq s = RT.seq(queue); s != null; s = s.next())
            {
                ((IFn)printFunction).invoke(s.first());
            }
            ((IFn)CLEAR_DEBUGGING_QUEUE.getRawRoot()).invoke();
        }
        return x;
    }

    @Override
    public Object invoke(Object x)
    {
        return invokeStatic(x);
    }

    @Override
    public Object invoke(Object x, Object printFunction)
    {
        return invokeStatic(x, printFunction);
    }
}
