/*
 * Tests a parsed block map and returns Boolean.TRUE or Boolean.FALSE, never nil.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

// (and index interval (seq lines))
public final class SrtParser$good_block_QMARK_ extends AFunction
{
    public static final Keyword INDEX = RT.keyword(null, "index"),
            INTERVAL = RT.keyword(null, "interval"),
            LINES = RT.keyword(null, "lines");

    public static Object invokeStatic(Object block)
    {
        // parse-blocks stores nil for an index or interval it cannot parse, so such blocks fail
        // here. A block whose lines are [] also fails, because seq of an empty vector is null.
        return (RT.get(block, INDEX) != null && RT.get(block, INTERVAL) != null && RT.seq(RT.get(block, LINES)) != null) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object block)
    {
        return invokeStatic(block);
    }
}
