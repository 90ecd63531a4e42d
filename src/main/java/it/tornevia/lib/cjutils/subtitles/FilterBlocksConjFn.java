/*
 * Closure for update-in that appends the captured block to :subs. On the vector it adds at the
 * end; on nil, conj would start a list instead.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class FilterBlocksConjFn extends AFunction
{

    public static final Var CONJ = RT.var("clojure.core", "conj");

    Object block;
    public FilterBlocksConjFn(Object block)
    {
        this.block = block;
    }

    @Override
    public Object invoke(Object subs)
    {
        return ((IFn)CONJ.getRawRoot()).invoke(subs, block);
    }
}
