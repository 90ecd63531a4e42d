/*
 * Reads a file with slurp, parses the text through -parseString and hands the result to
 * print-debugging-queue. All of this runs inside a thread binding of *debug-queue* to a new atom.
 * The atom holds an empty vector when debug is truthy and nil otherwise, so DebugInfoFn collects
 * entries only in debug mode. The one-argument form calls debug-parse-file with false.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class DebugParseFile extends AFunction
{

    public static final Var DEBUG_PARSE_FILE = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "debug-parse-file"),
            PUSH_THREAD_BINDINGS = RT.var("clojure.core", "push-thread-bindings"),
            HASH_MAP = RT.var("clojure.core", "hash-map"),
            DEBUG_QUEUE = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "*debug-queue*"),
            ATOM = RT.var("clojure.core", "atom"),
            PRINT_DEBUGGING_QUEUE = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "print-debugging-queue"),
            PARSE_STRING = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "-parseString"),
            SLURP = RT.var("clojure.core", "slurp"),
            POP_THREAD_BINDINGS = RT.var("clojure.core", "pop-thread-bindings");

    public static Object invokeStatic(Object path)
    {
        // Goes through the debug-parse-file var, so the two-argument behaviour is whatever
        // function that var holds.
        return ((IFn)DEBUG_PARSE_FILE.getRawRoot()).invoke(path, Boolean.FALSE);
    }

    @Override
    public Object invoke(Object path)
    {
        return invokeStatic(path);
    }

    @Override
    public Object invoke(Object path, Object debug)
    {
        return invokeStatic(path, debug);
    }

    public static Object invokeStatic(Object path, Object debug)
    {
        ((IFn)PUSH_THREAD_BINDINGS.getRawRoot()).invoke(((IFn)HASH_MAP.getRawRoot()).invoke(DEBUG_QUEUE, ((IFn)ATOM.getRawRoot()).invoke((debug != null && debug != Boolean.FALSE) ? PersistentVector.EMPTY : null)));
        // The binding is pushed before the try and popped in finally, so an exception from slurp
        // or parsing still restores this thread's previous *debug-queue*; every push needs exactly
        // one pop.
        try {
            return ((IFn)PRINT_DEBUGGING_QUEUE.getRawRoot()).invoke(((IFn)PARSE_STRING.getRawRoot()).invoke(((IFn)SLURP.getRawRoot()).invoke(path)));
        }
        finally {
            ((IFn)POP_THREAD_BINDINGS.getRawRoot()).invoke();
        }
    }
}
