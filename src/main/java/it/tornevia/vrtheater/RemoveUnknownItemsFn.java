/*
 * Predicate that takes a map entry, or any indexed pair, and tests whether its first element is a
 * key of all_items.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class RemoveUnknownItemsFn extends AFunction {

    public static final Var CONTAINS_VAR = RT.var("clojure.core","contains?");
    Object all_items;

	public RemoveUnknownItemsFn(Object all_items)
	{
		this.all_items = all_items;
	}

	@Override
	public Object invoke(final Object obj1)
	{
		final Object id = RT.nth(obj1,RT.intCast(0L),null);
		// contains? checks keys, so for a vector of items it tests the index range rather than
		// membership. A nil all_items rejects every entry.
		return ((IFn) CONTAINS_VAR.getRawRoot()).invoke(all_items,id);
	}
}
