/*
 * Persists the current configuration. It takes the :current-config reference and the
 * :options-handler from a map or keyword-argument seq. It then dereferences the config, hands the
 * printed form to the handler's saveRawOptions method, and returns that method's result.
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

public final class SaveConfigData extends AFunction {

    public static final Var SEQ_P_VAR = RT.var("clojure.core","seq?");
    public static final Var SEQ_VAR = RT.var("clojure.core","seq");
    public static final Keyword CURRENT_CONFIG_KW = RT.keyword(null, "current-config");
    public static final Keyword OPTIONS_HANDLER_KW = RT.keyword(null, "options-handler");
	public static final Var STR_VAR = RT.var("clojure.core","str");
	public static final Var DEREF_VAR = RT.var("clojure.core","deref");

    public static Object invokeStatic(Object map_wrapper)
	{
		// Keyword arguments arrive as a seq of alternating keys and values and become a hash map.
		// A map is used as given.
		Object is_seq = ((IFn) SEQ_P_VAR.getRawRoot()).invoke(map_wrapper);
		if(!(is_seq == null || is_seq == Boolean.FALSE))
			map_wrapper = (PersistentHashMap.create((ISeq) ((IFn) SEQ_VAR.getRawRoot()).invoke(map_wrapper)));

		Object current_config = RT.get(map_wrapper,CURRENT_CONFIG_KW);
		Object options_handler = RT.get(map_wrapper,OPTIONS_HANDLER_KW);
		
		current_config = ((IFn) DEREF_VAR.getRawRoot()).invoke(current_config);
		
		// str on a Clojure map gives readable text such as {:volume 5}, which ReadRawEdnData can
		// parse back with clojure.edn. Values without a readable printed form would not
		// round-trip.
		return(Reflector.invokeInstanceMethod(options_handler,"saveRawOptions", new Object[] {((IFn) STR_VAR.getRawRoot()).invoke(current_config)}));
	}

    @Override
    public Object invoke(final Object obj1) {
        return invokeStatic(obj1);
    }
}
