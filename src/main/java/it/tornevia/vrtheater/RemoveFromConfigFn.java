/*
 * Swap function that drops the id key from the map it receives. An absent id leaves the map
 * unchanged, and a nil map stays nil.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class RemoveFromConfigFn extends AFunction {

    public static final Var DISSOC_VAR = RT.var("clojure.core","dissoc");
    Object id;

	public RemoveFromConfigFn(Object id)
	{
		this.id = id;
	}

    @Override
    public Object invoke(final Object obj1) {
        return ((IFn) DISSOC_VAR.getRawRoot()).invoke(obj1,this.id);
    }
}
