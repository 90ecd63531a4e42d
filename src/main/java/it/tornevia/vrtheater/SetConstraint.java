/*
 * Records a constraint under an option name in a constraints atom by swapping in a
 * SetConstraintFn. An existing constraint for that name is replaced, and the new map is returned.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class SetConstraint extends AFunction {

    public static final Var SWAP_VAR = RT.var("clojure.core","swap!");

    public static Object invokeStatic(Object constraints, Object option_name, Object constraint)
	{
		IFn swap_func = ((IFn) SWAP_VAR.getRawRoot());
		return(swap_func.invoke(constraints,new SetConstraintFn(option_name,constraint)));
	}

    @Override
    public Object invoke(final Object obj1, final Object obj2, final Object obj3) {
        return invokeStatic(obj1, obj2, obj3);
    }
}
