/*
 * Chooses the BOM description for a text in three steps. A decoded U+FEFF first character gives
 * DECODED_BOM. Otherwise it takes the first entry of possible-boms that string-starts-with-bom
 * accepts. If none matches, it returns no-bom.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

// The first of possible-boms the text starts with, or no-bom
public final class SrtParser$matching_bom extends AFunction
{
    public static final Var POSSIBLE_BOMS = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "possible-boms"),
            NO_BOM = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "no-bom"),
            STRING_STARTS_WITH_BOM = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "string-starts-with-bom");
    // text already decoded by a Unicode charset carries its BOM as the one character U+FEFF
    public static final IPersistentMap DECODED_BOM = RT.mapUniqueKeys(RT.keyword(null, "bytes"), Tuple.create(0xFEFFL), RT.keyword(null, "name"), "U+FEFF");

    public static Object invokeStatic(Object text)
    {
        // A decoded BOM is one character, not the byte sequence that string-starts-with-bom
        // compares, so it is tested directly here before the byte table is consulted.
        if(((String)text).startsWith("\uFEFF"))
        {
            return DECODED_BOM;
        }
        // The first match wins. If one entry's bytes are a prefix of another's, whichever entry is
        // listed first is returned.
        for(ISeq s = RT.seq(POSSIBLE_BOMS.getRawRoot()); s != null; s = s.next())
        {
            Object found = ((IFn)STRING_STARTS_WITH_BOM.getRawRoot()).invoke(text, s.first());
            // Any result other than nil or false counts as a match, following Clojure truthiness.
            if(found != null && found != Boolean.FALSE)
            {
                return s.first();
            }
        }
        // The value returned when nothing matches is the var's root, so callers get the same
        // no-bom value every time.
        return NO_BOM.getRawRoot();
    }

    @Override
    public Object invoke(Object text)
    {
        return invokeStatic(text);
    }
}
