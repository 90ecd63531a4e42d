/*
 * Splits blocks into accepted entries and an error count by reducing them with FilterBlocksFn,
 * starting from the map with :errors 0 and an empty :subs vector. An empty block sequence returns
 * that starting map unchanged.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

public final class FilterBlocks extends AFunction
{

    public static final Var REDUCE = RT.var("clojure.core", "reduce");
    public static final Keyword ERRORS = RT.keyword(null, "errors");
    /**
     * A long, so that inc on :errors keeps producing longs.
     */
    public static final Object ZERO = 0L;
    public static final Keyword SUBS = RT.keyword(null, "subs");

    public static Object invokeStatic(Object blocks)
    {
        return ((IFn)REDUCE.getRawRoot()).invoke(new FilterBlocksFn(), RT.mapUniqueKeys(ERRORS, ZERO, SUBS, PersistentVector.EMPTY), blocks);
    }

    @Override
    public Object invoke(Object blocks)
    {
        return invokeStatic(blocks);
    }
}
