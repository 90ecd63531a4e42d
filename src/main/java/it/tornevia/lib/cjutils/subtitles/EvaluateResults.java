/*
 * Decides whether a parse result is usable by comparing its :errors count with the number of items
 * in :subs, and records the verdict through debug-info. Only an accepted result is passed to the
 * callback, together with the metadata. Because debug-info returns its second argument, the method
 * returns the callback's value on acceptance and nil on rejection.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class EvaluateResults extends AFunction
{

    public static final Var SEQ_Q = RT.var("clojure.core", "seq?"),
            SEQ = RT.var("clojure.core", "seq");
    public static final Keyword ERRORS = RT.keyword(null, "errors"),
            SUBS = RT.keyword(null, "subs");
    public static final Var DEBUG_INFO = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "debug-info"),
            STR = RT.var("clojure.core", "str");

    public static Object invokeStatic(Object result, Object metadata, Object callback)
    {
        Object isSeq = ((IFn)SEQ_Q.getRawRoot()).invoke(result);
        // A seq result is rebuilt as a hash map from alternating keys and values, so the keyword
        // lookups below work on it.
        if(isSeq != null && isSeq != Boolean.FALSE)
        {
            result = PersistentHashMap.create((ISeq)((IFn)SEQ.getRawRoot()).invoke(result));
        }
        Object errors = RT.get(result, ERRORS);
        // Example: 3 errors with 2 subs is rejected, while 2 errors with 2 subs is accepted, since
        // a tie passes. A missing :subs counts as 0 entries.
        Object subs = RT.get(result, SUBS);
        // reject when there are more errors than accepted entries
        if(Numbers.gt(errors, RT.count(subs)))
        {
            return ((IFn)DEBUG_INFO.getRawRoot()).invoke(((IFn)STR.getRawRoot()).invoke("Subtitle rejected with ", errors, " errors and ", RT.count(subs), " entries total"));
        }
        else
        {
            // Java evaluates arguments before the call, so the callback runs first and its own
            // debug entries are queued ahead of the acceptance message.
            return ((IFn)DEBUG_INFO.getRawRoot()).invoke(((IFn)STR.getRawRoot()).invoke("Subtitle accepted with ", errors, " errors and ", RT.count(subs), " entries total"), ((IFn)callback).invoke(result, metadata));
        }
    }

    @Override
    public Object invoke(Object result, Object metadata, Object callback)
    {
        return invokeStatic(result, metadata, callback);
    }
}
