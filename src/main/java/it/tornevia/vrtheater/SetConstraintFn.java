/*
 * Swap function that associates option_name with constraint in the map it receives.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class SetConstraintFn extends AFunction {

    public static final Var ASSOC_VAR = RT.var("clojure.core","assoc");
    Object option_name;
    Object constraint;

	public SetConstraintFn(Object option_name,
                           Object constraint)
	{
		this.option_name = option_name;
		this.constraint = constraint;
	}

    @Override
    public Object invoke(final Object obj1) {
        // assoc on nil yields a new map, so a constraints atom that starts as nil still works.
        return ((IFn) ASSOC_VAR.getRawRoot()).invoke(obj1,this.option_name,this.constraint);
    }
}
