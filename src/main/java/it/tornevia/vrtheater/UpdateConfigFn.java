/*
 * Swap function that associates id with a precomputed value in the map it receives, replacing any
 * earlier value. It does no work beyond assoc, so swap! retries stay cheap.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class UpdateConfigFn extends AFunction {

    public static final Var ASSOC_VAR = RT.var("clojure.core","assoc");
    Object new_config_value;
    Object id;

	public UpdateConfigFn(Object new_config_value,
                          Object id)
	{
		this.new_config_value = new_config_value;
		this.id = id;
	}

    @Override
    public Object invoke(final Object obj1) {
        return ((IFn) ASSOC_VAR.getRawRoot()).invoke(obj1,this.id,this.new_config_value);
    }
}
