/*
 * Fills a shared TreeMap, given at construction, with one entry per parsed block. The key is the
 * first element of the block's :interval and the value is what subtitle-from-block returns for
 * that block. The map is changed in place, so one instance fills the same map across many calls.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.TreeMap;

public final class BlockToSortedMapFn extends AFunction
{
    public static final Var IS_SEQ = RT.var("clojure.core", "seq?"),
            SEQ = RT.var("clojure.core", "seq");
    public static final Keyword INTERVAL = RT.keyword(null, "interval");
    public static final Var FIRST = RT.var("clojure.core", "first"),
            SUBTITLE_FROM_BLOCK = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "subtitle-from-block");
    
    /**
     * The TreeMap being filled. It is cast on every call, so a value of any other type fails with
     * ClassCastException.
     */
    Object result;
    
    public BlockToSortedMapFn(Object result)
    {
        this.result = result;
    }
    
    @Override
    public Object invoke(Object block)
    {
        Object isSeq = ((IFn)IS_SEQ.getRawRoot()).invoke(block);
        // A block that arrives as a seq is rebuilt as a hash map from its alternating keys and
        // values, so the :interval lookup below works on it.
        if(isSeq != null && isSeq != Boolean.FALSE)
        {
            block = PersistentHashMap.create((ISeq)((IFn)SEQ.getRawRoot()).invoke(block));
        }
        // TreeMap.put returns the earlier value stored under the same start, so when two blocks
        // share a start time only the later one is kept.
        Object interval = RT.get(block, INTERVAL);
        // keyed by the start of the block's interval
        return ((TreeMap)result).put(((IFn)FIRST.getRawRoot()).invoke(interval), ((IFn)SUBTITLE_FROM_BLOCK.getRawRoot()).invoke(block));
    }
}
