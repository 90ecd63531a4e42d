/*
 * Parses subtitle text through parse-string, optionally collecting debug entries. With a false or
 * nil debug flag it calls parse-string directly. Otherwise it binds *debug-queue* for this thread
 * to an atom holding an empty vector, parses, and passes the result with android-log to
 * print-debugging-queue. The one-argument form goes through -parseString with false.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class ParseStringWithDebug extends AFunction
{
    public static final Var PARSE_STRING_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "-parseString"),
            PUSH_THREAD_BINDINGS = RT.var("clojure.core", "push-thread-bindings"),
            HASH_MAP = RT.var("clojure.core", "hash-map"),
            DEBUG_QUEUE = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "*debug-queue*"),
            ATOM = RT.var("clojure.core", "atom"),
            PRINT_DEBUGGING_QUEUE = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "print-debugging-queue"),
            PARSE_STRING = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "parse-string"),
            ANDROID_LOG = RT.var("it.tornevia.lib.cjutils.common", "android-log"),
            POP_THREAD_BINDINGS = RT.var("clojure.core", "pop-thread-bindings");

    public static Object invokeStatic(Object content)
    {
        return ((IFn)PARSE_STRING_VAR.getRawRoot()).invoke(content, Boolean.FALSE);
    }

    @Override
    public Object invoke(Object content)
    {
        return invokeStatic(content);
    }

    @Override
    public Object invoke(Object content, Object debug)
    {
        return invokeStatic(content, debug);
    }

    public static Object invokeStatic(Object content, Object debug)
    {
        // Without debug no binding is pushed, so whatever *debug-queue* already holds stays in
        // effect during this parse.
        if(debug == null || debug == Boolean.FALSE) {
            return ((IFn)PARSE_STRING.getRawRoot()).invoke(content);
        }
        // bind a fresh debug queue for the duration of the parse
        ((IFn)PUSH_THREAD_BINDINGS.getRawRoot()).invoke(((IFn)HASH_MAP.getRawRoot()).invoke(DEBUG_QUEUE, ((IFn)ATOM.getRawRoot()).invoke((debug != Boolean.FALSE) ? PersistentVector.EMPTY : null)));
        // The early return has already handled nil and false, so the ternary above always picks
        // the empty vector. The pop in finally restores the outer binding even when parsing
        // throws.
        try {
            return ((IFn)PRINT_DEBUGGING_QUEUE.getRawRoot()).invoke(((IFn)PARSE_STRING.getRawRoot()).invoke(content), ANDROID_LOG.getRawRoot());
        }
        finally {
            ((IFn)POP_THREAD_BINDINGS.getRawRoot()).invoke();
        }
    }
}
