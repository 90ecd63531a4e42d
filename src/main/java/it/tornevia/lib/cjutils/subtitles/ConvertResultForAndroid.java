/*
 * Turns a parse result plus metadata into a Subtitles object. The metadata's :name becomes the
 * name, and the result's :subs, passed through blocks-to-sorted-map, becomes the TreeMap of
 * entries. Both keyword lookups go through cached thunks that are replaced through their lookup
 * site when the cache misses.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ILookupThunk;
import clojure.lang.KeywordLookupSite;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.TreeMap;

public final class ConvertResultForAndroid extends AFunction
{

    public static final Var BLOCKS_TO_SORTED_MAP = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "blocks-to-sorted-map");
    static final KeywordLookupSite NAME_SITE = new KeywordLookupSite(RT.keyword(null, "name"));

    /**
     * Starts as the site itself, so the first lookup on a new type goes through fault to get a
     * thunk fitted to that type.
     */
    static ILookupThunk nameThunk;

    static
    {
        nameThunk = NAME_SITE;
    }

    static final KeywordLookupSite SUBS_SITE = new KeywordLookupSite(RT.keyword(null, "subs"));

    static ILookupThunk subsThunk;

    static
    {
        subsThunk = SUBS_SITE;
    }

    /**
     * A missing :name gives null, which the String cast passes through; a :name of another type
     * throws ClassCastException.
     */
    public static Object invokeStatic(Object result, Object metadata)
    {
        ILookupThunk thunk;
        Object thunkVal;
        ILookupThunk subsLookup;
        Object subsVal;
        // a thunk returning itself means a cache miss: refresh it through the lookup site
        return new Subtitles((String)((thunk = nameThunk) == (thunkVal = thunk.get(metadata)) ? (nameThunk = NAME_SITE.fault(metadata)).get(metadata) : thunkVal), (TreeMap)((IFn)BLOCKS_TO_SORTED_MAP.getRawRoot()).invoke((subsLookup = subsThunk) == (subsVal = subsLookup.get(result)) ? (subsThunk = SUBS_SITE.fault(result)).get(result) : subsVal));
    }

    @Override
    public Object invoke(Object result, Object metadata)
    {
        return invokeStatic(result, metadata);
    }
}
