/*
 * Turns the blocks from split-into-blocks into maps, one per block and in the same order. Nothing
 * is dropped here: an unparsable part becomes nil in its map and is reported through debug-info.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

// Each block [index-line interval-line & text] becomes {:index n :interval [begin end] :lines [text...]};
// what can't be parsed is nil, and noted in the debug queue
public final class SrtParser$parse_blocks extends AFunction
{
    public static final Var PARSE_TIME_INTERVAL = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "parse-time-interval"),
            DEBUG_INFO = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "debug-info"),
            DROP = RT.var("clojure.core", "drop");
    public static final Keyword INDEX = RT.keyword(null, "index"),
            INTERVAL = RT.keyword(null, "interval"),
            LINES = RT.keyword(null, "lines");

    public static Object invokeStatic(Object blocks)
    {
        // A transient vector is filled in the loop and made persistent once at the end. It must
        // not be touched after persistent().
        ITransientCollection result = PersistentVector.EMPTY.asTransient();
        for(ISeq s = RT.seq(blocks); s != null; s = s.next())
        {
            Object block = s.first();
            Object index = null;
            try
            {
                // Only the trimmed first line is parsed, so "12 " gives 12L. "12a" throws
                // NumberFormatException, which is caught and leaves index nil. split-into-blocks
                // never yields an empty block, so nth 0 exists.
                index = Long.valueOf(((String)RT.nth(block, 0)).trim());
            }
            catch(NumberFormatException e)
            {
                ((IFn)DEBUG_INFO.getRawRoot()).invoke("bad index in block " + block);
            }
            // A one-line block has no interval line and gets nil without calling
            // parse-time-interval; a nil from the parser is logged the same way.
            Object interval = RT.count(block) > 1 ? ((IFn)PARSE_TIME_INTERVAL.getRawRoot()).invoke(RT.nth(block, 1)) : null;
            if(interval == null)
            {
                ((IFn)DEBUG_INFO.getRawRoot()).invoke("bad interval in block " + block);
            }
            // drop 2 keeps the subtitle text lines. For a block of one or two lines, seq gives
            // null and lines becomes the empty vector.
            Object lines = PersistentVector.create((ISeq)RT.seq(((IFn)DROP.getRawRoot()).invoke(2L, block)));
            // index and interval may be nil here, and the map is added anyway.
            result = result.conj(RT.mapUniqueKeys(INDEX, index, INTERVAL, interval, LINES, lines));
        }
        return result.persistent();
    }

    @Override
    public Object invoke(Object blocks)
    {
        return invokeStatic(blocks);
    }
}
