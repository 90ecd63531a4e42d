/*
 * Swap function that associates id with the result of the item's getData method.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Var;

public final class ReplaceConfigItemFn extends AFunction {

    public static final Var ASSOC_VAR = RT.var("clojure.core","assoc");
    Object new_item;
    Object id;

	public ReplaceConfigItemFn(Object new_item,
                               Object id)
	{
		this.new_item = new_item;
		this.id = id;
	}

    @Override
    public Object invoke(final Object obj1) {
        // getData is called reflectively inside the swap function, so it runs again each time
        // swap! retries under contention.
        return ((IFn) ASSOC_VAR.getRawRoot()).invoke(obj1, this.id,Reflector.invokeNoArgInstanceMember(this.new_item,"getData",false));
    }
}
