/*
 * Splits an SRT timing line on the arrow and parses each side with parse-time, giving a
 * two-element tuple.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

// "begin --> end" as [begin end] in milliseconds, or nil when the line is malformed
public final class SrtParser$parse_time_interval extends AFunction
{
    public static final Var PARSE_TIME = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "parse-time");

    public static Object invokeStatic(Object line)
    {
        // Spaces around the arrow stay on the halves and are removed by parse-time's trim. Any
        // text after the end time makes that half fail to match.
        String[] times = ((String)line).split("-->");
        // A line without an arrow gives one part, and a line with two arrows gives three; both are
        // rejected here.
        if(times.length != 2)
        {
            return null;
        }
        Object begin = ((IFn)PARSE_TIME.getRawRoot()).invoke(times[0]);
        Object end = ((IFn)PARSE_TIME.getRawRoot()).invoke(times[1]);
        // A null from either side rejects the whole line. The code does not check that begin comes
        // before end.
        return (begin == null || end == null) ? null : Tuple.create(begin, end);
    }

    @Override
    public Object invoke(Object line)
    {
        return invokeStatic(line);
    }
}
