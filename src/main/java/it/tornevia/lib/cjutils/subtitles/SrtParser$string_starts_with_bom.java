/*
 * Checks a string against a BOM entry by comparing its first characters, one character per byte,
 * with the entry's :bytes vector.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.charset.StandardCharsets;

// True when the first characters of s, read as bytes (ISO-8859-1), are the :bytes of the bom
public final class SrtParser$string_starts_with_bom extends AFunction
{
    public static final Var UBYTE = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "ubyte");
    public static final Keyword BYTES = RT.keyword(null, "bytes");

    public static Object invokeStatic(Object s, Object bom)
    {
        Object bytes = RT.get(bom, BYTES);
        String text = (String)s;
        int count = RT.count(bytes);
        // An entry with no bytes never matches. A string shorter than the BOM is rejected before
        // substring could throw.
        if(count == 0 || text.length() < count)
        {
            return Boolean.FALSE;
        }
        // ISO-8859-1 maps characters 0–255 to the same byte values, so this recovers the bytes of
        // text that was decoded as Latin-1. Any other character becomes '?'.
        byte[] head = text.substring(0, count).getBytes(StandardCharsets.ISO_8859_1);
        for(int i = 0; i < count; i++)
        {
            // ubyte turns the signed byte back into the range 0..255 (for example, -1 becomes
            // 255), so it compares equal to a non-negative entry in :bytes.
            if(!Util.equiv(RT.nth(bytes, i), ((IFn)UBYTE.getRawRoot()).invoke(head[i])))
            {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    @Override
    public Object invoke(Object s, Object bom)
    {
        return invokeStatic(s, bom);
    }
}
