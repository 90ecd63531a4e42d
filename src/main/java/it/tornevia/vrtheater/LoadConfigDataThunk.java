/*
 * Runs swap! once on the captured config reference with a LoadConfigDataFn built from the template
 * and options handler, and returns the new state.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class LoadConfigDataThunk extends AFunction {

    public static final Var SWAP_VAR = RT.var("clojure.core","swap!");
    Object template;
    Object options_handler;
    Object config;

	public LoadConfigDataThunk(Object template,
                               Object options_handler,
                               Object config)
	{
		this.template = template;
		this.options_handler = options_handler;
		this.config = config;
	}
	
	@Override
	public Object invoke()
	{
		Object ret_val = null;
		try 
		{
			IFn swap_func = ((IFn) SWAP_VAR.getRawRoot());
			Object c_config = this.config;
			// captured values are released once handed over to the swap function
			this.config = null;
			IFn f = new LoadConfigDataFn(this.template,this.options_handler);
			this.template = null;
			this.options_handler = null;
			ret_val = swap_func.invoke(c_config,f);
		}
		catch (IllegalStateException e) {}
		return ret_val;
	}
}
