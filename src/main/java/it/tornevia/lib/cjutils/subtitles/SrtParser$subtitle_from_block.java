/*
 * Converts one parsed block map into a Subtitle: :lines becomes a String array, and the two
 * interval entries become long begin and end times.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

// (Subtitle. (into-array String lines) (first interval) (second interval))
public final class SrtParser$subtitle_from_block extends AFunction
{
    public static final Keyword LINES = RT.keyword(null, "lines"),
            INTERVAL = RT.keyword(null, "interval");

    public static Object invokeStatic(Object block)
    {
        Object interval = RT.get(block, INTERVAL);
        // A nil interval makes nth return nil, and longCast then throws. Blocks passed here should
        // therefore be ones good-block? accepts.
        return new Subtitle((String[])RT.seqToTypedArray(String.class, RT.seq(RT.get(block, LINES))), RT.longCast(RT.nth(interval, 0)), RT.longCast(RT.nth(interval, 1)));
    }

    @Override
    public Object invoke(Object block)
    {
        return invokeStatic(block);
    }
}
