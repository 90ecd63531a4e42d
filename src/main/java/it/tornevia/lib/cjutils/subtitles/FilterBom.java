/*
 * Strips a leading byte order mark from text. matching-bom picks the mark for the content, and the
 * result map holds the remaining text under :filtered-text and the mark itself under :bom.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ILookupThunk;
import clojure.lang.Keyword;
import clojure.lang.KeywordLookupSite;
import clojure.lang.RT;
import clojure.lang.Var;

public final class FilterBom extends AFunction
{

    public static final Var MATCHING_BOM = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "matching-bom");
    public static final Keyword FILTERED_TEXT = RT.keyword(null, "filtered-text"),
            BOM = RT.keyword(null, "bom");
    static final KeywordLookupSite BYTES_SITE = new KeywordLookupSite(RT.keyword(null, "bytes"));

    static ILookupThunk bytesThunk;

    static
    {
        bytesThunk = BYTES_SITE;
    }

    public static Object invokeStatic(Object content)
    {
        // If bom is nil or has no :bytes, the count is 0 and substring(0) keeps the whole string.
        // content must be a String, or the cast throws.
        Object bom = ((IFn)MATCHING_BOM.getRawRoot()).invoke(content);
        ILookupThunk thunk = bytesThunk;
        Object thunkVal = thunk.get(bom);
        // drop as many leading characters as the matched byte order mark has bytes
        return RT.mapUniqueKeys(FILTERED_TEXT, ((String)content).substring(RT.count(thunk == thunkVal ? (bytesThunk = BYTES_SITE.fault(bom)).get(bom) : thunkVal)), BOM, bom);
    }

    @Override
    public Object invoke(Object content)
    {
        return invokeStatic(content);
    }
}
