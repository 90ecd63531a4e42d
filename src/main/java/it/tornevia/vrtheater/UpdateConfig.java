/*
 * Sets a new value for one configuration item and stores the item's data in the :current-config
 * atom under its id. The item is found with get-item, updated through its updateValue method and
 * converted with getData, and then a single swap! writes it.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Var;

public final class UpdateConfig extends AFunction {

    public static final Var SEQ_P_VAR = RT.var("clojure.core","seq?");
    public static final Var SEQ_VAR = RT.var("clojure.core","seq");
    public static final Keyword CURRENT_CONFIG_KW = RT.keyword(null, "current-config");
    public static final Var GET_ITEM_VAR = RT.var("it.tornevia.vrtheater.config","get-item");
    public static final Var SWAP_VAR = RT.var("clojure.core","swap!");

    public static Object invokeStatic(Object map_wrapper, Object id, Object new_value)
	{
		Object config = map_wrapper;
		// A keyword-argument seq is first turned into a map of alternating keys and values.
		Object is_seq = ((IFn) SEQ_P_VAR.getRawRoot()).invoke(config);
		if(!(is_seq == null || is_seq == Boolean.FALSE))
		{
			config = (PersistentHashMap.create((ISeq) ((IFn) SEQ_VAR.getRawRoot()).invoke(config)));
		}
		Object atom_reference = RT.get(config,CURRENT_CONFIG_KW);
		// get-item receives the wrapper map, not the dereferenced atom.
		Object item = ((IFn) GET_ITEM_VAR.getRawRoot()).invoke(config,id);
		item = Reflector.invokeInstanceMethod(item,"updateValue",new Object[] {new_value});
		// The data is computed before swap!, so a retried swap reuses this value and does not call
		// the item again.
		Object new_config_value = Reflector.invokeNoArgInstanceMember(item,"getData",false);
		IFn swap_func = ((IFn) SWAP_VAR.getRawRoot());
		IFn func_impl = new UpdateConfigFn(new_config_value,id);
		// Returns the whole new config map.
		return swap_func.invoke(atom_reference, func_impl);
	}

    @Override
    public Object invoke(final Object obj1, final Object obj2, final Object obj3) {
        return invokeStatic(obj1, obj2, obj3);
    }
}
