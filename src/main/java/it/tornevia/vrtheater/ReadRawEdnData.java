/*
 * Reads the options handler's stored text as EDN and returns the parsed value. Well-formed EDN
 * that is not a map, such as 42, is returned as is.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class ReadRawEdnData extends AFunction {

    public static final Var READ_STRING_VAR = RT.var("clojure.edn","read-string");
    public static final Var READ_OPTIONS_HANDLER_DATA_VAR = RT.var("it.tornevia.vrtheater.config","read-options-handler-data");

    public static Object invokeStatic(Object options_handler)
    {
		// unreadable stored options fall back to an empty map
		Object ret_val = PersistentArrayMap.EMPTY;
		try{
			// Both vars are resolved through their roots at call time. Any Exception from either
			// call, such as malformed EDN or a failing handler, leaves the empty map.
			ret_val = ((IFn) READ_STRING_VAR.getRawRoot()).invoke(((IFn) READ_OPTIONS_HANDLER_DATA_VAR.getRawRoot()).invoke(options_handler));
		}catch(Exception e){}
		return ret_val;
    }

    @Override
    public Object invoke(final Object obj1) {
        return invokeStatic(obj1);
    }
}
