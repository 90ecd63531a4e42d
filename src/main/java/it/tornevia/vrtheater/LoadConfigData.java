/*
 * Loads configuration into a current-config reference and, if that succeeds, validates the
 * storage. The options may arrive as a map or as a keyword-argument seq, which is rebuilt as a
 * map. Four keys are read, a LoadConfigDataThunk swaps the config, and only a truthy swap result
 * leads to dereferencing the validator and calling its validate method with storage.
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

public final class LoadConfigData extends AFunction {

    public static final Var SEQ_P_VAR = RT.var("clojure.core","seq?");
    public static final Var SEQ_VAR = RT.var("clojure.core","seq");
    public static final Keyword CURRENT_CONFIG_KW = RT.keyword(null, "current-config");
    public static final Keyword OPTIONS_HANDLER_KW = RT.keyword(null, "options-handler");
    public static final Keyword TEMPLATE_KW = RT.keyword(null, "configuration-template");
    public static final Keyword VALIDATOR_KW = RT.keyword(null, "validator");
	public static final Var DEREF_VAR = RT.var("clojure.core","deref");

    public static Object invokeStatic(Object storage, Object map_wrapper)
	{
		// A seq such as (:current-config c :validator v) is folded into a map of alternating keys
		// and values. A map is not a seq, so it passes through unchanged.
		Object is_seq = ((IFn) SEQ_P_VAR.getRawRoot()).invoke(map_wrapper);
		if(!(is_seq == null || is_seq == Boolean.FALSE))
			map_wrapper = (PersistentHashMap.create((ISeq) ((IFn) SEQ_VAR.getRawRoot()).invoke(map_wrapper)));

		Object current_config = RT.get(map_wrapper,CURRENT_CONFIG_KW);
		Object options_handler = RT.get(map_wrapper,OPTIONS_HANDLER_KW);
		Object config_template = RT.get(map_wrapper,TEMPLATE_KW);
		Object validator = RT.get(map_wrapper,VALIDATOR_KW);

		LoadConfigDataThunk thunk = new LoadConfigDataThunk(config_template,options_handler,current_config);
		Object load_ok = thunk.invoke();

		Object ret_val = null;
		// A null or false swap result skips validation and returns null. This includes the null
		// left when the thunk swallows an IllegalStateException.
		if(load_ok != null && load_ok != Boolean.FALSE)
		{
			// The validator is a reference. A null or false value inside it also makes the method
			// return null.
			Object validator_impl = ((IFn) DEREF_VAR.getRawRoot()).invoke(validator);

			if(validator_impl != null && validator_impl != Boolean.FALSE)
				ret_val = Reflector.invokeInstanceMethod(validator_impl,"validate",new Object[] {storage});
		}
		return ret_val;
	}

    @Override
    public Object invoke(final Object obj1, final Object obj2) {
        return invokeStatic(obj1, obj2);
    }
}
