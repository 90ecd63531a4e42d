/*
 * Builds a TreeMap keyed by start time from a sequence of blocks, by mapping a BlockToSortedMapFn
 * over them for its side effect of filling the map.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.TreeMap;

public final class BlocksToSortedMap extends AFunction
{

    public static final Var DORUN = RT.var("clojure.core", "dorun"),
            MAP = RT.var("clojure.core", "map");

    public static Object invokeStatic(Object blocks)
    {
        // map is lazy, so dorun is what forces every block through the function; without it the
        // TreeMap would come back empty.
        TreeMap result = new TreeMap();
        ((IFn)DORUN.getRawRoot()).invoke(((IFn)MAP.getRawRoot()).invoke(new BlockToSortedMapFn(result), blocks));
        return result;
    }

    @Override
    public Object invoke(Object blocks)
    {
        return invokeStatic(blocks);
    }
}
