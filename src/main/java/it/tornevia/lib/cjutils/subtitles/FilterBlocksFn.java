/*
 * Reducing step for FilterBlocks. Each block is tested with good-block?: a good block is appended
 * to :subs, while a bad one raises :errors by one and leaves a debug entry naming the block.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class FilterBlocksFn extends AFunction
{

    public static final Var GOOD_BLOCK_Q = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "good-block?"),
            UPDATE_IN = RT.var("clojure.core", "update-in");
    public static final AFn SUBS_PATH = (AFn)Tuple.create(RT.keyword(null, "subs"));
    public static final Var DEBUG_INFO = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "debug-info"),
            STR = RT.var("clojure.core", "str");
    public static final AFn ERRORS_PATH = (AFn)Tuple.create(RT.keyword(null, "errors"));
    public static final Var INC = RT.var("clojure.core", "inc");

    @Override
    public Object invoke(Object acc, Object block)
    {
        // Nil or false from good-block? counts as bad and any other value as good. For a bad
        // block, update-in is evaluated first, and debug-info returns it as the new accumulator.
        Object good = ((IFn)GOOD_BLOCK_Q.getRawRoot()).invoke(block);
        return ((good == null || good == Boolean.FALSE)? ((IFn)DEBUG_INFO.getRawRoot()).invoke(((IFn)STR.getRawRoot()).invoke("bad block ", block), ((IFn)UPDATE_IN.getRawRoot()).invoke(acc, ERRORS_PATH, INC.getRawRoot())) : ((IFn)UPDATE_IN.getRawRoot()).invoke(acc, SUBS_PATH, new FilterBlocksConjFn(block)));
    }
}
