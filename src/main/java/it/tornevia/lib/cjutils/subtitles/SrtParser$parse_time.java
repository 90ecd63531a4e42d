/*
 * Parses one SRT timestamp into milliseconds by matching a regex against the trimmed string.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// "HH:MM:SS,mmm" as milliseconds (a Long), or nil when the time is malformed
public final class SrtParser$parse_time extends AFunction
{
    /**
     * Hours take one or more digits, minutes and seconds exactly two, and milliseconds exactly
     * three after a comma, so "00:00:01.000" does not match.
     */
    public static final Pattern TIME = Pattern.compile("(\\d+):(\\d\\d):(\\d\\d),(\\d\\d\\d)");

    public static Object invokeStatic(Object time)
    {
        Matcher m = TIME.matcher(((String)time).trim());
        if(!m.matches())
        {
            return null;
        }
        // "01:02:03,456" gives ((1*60+2)*60+3)*1000+456 = 3723456. Values are not range-checked,
        // so "00:75:00,000" gives 4500000.
        return Long.valueOf(((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 1000 + Long.parseLong(m.group(4)));
    }

    @Override
    public Object invoke(Object time)
    {
        return invokeStatic(time);
    }
}
