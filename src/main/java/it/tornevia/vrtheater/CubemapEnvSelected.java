/*
 * Clojure predicate that reads the item's getString through reflection. It returns Boolean TRUE
 * only when that value equals CUBEMAP_THEATER and FALSE for any other string.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;
import clojure.lang.Util;

public final class CubemapEnvSelected extends AFunction {


	public static Object invokeStatic(Object obj) {
		return ((Util.equiv(OptionsConsts.CUBEMAP_THEATER, Reflector.invokeNoArgInstanceMember(obj, "getString", false)))? Boolean.TRUE : Boolean.FALSE);
	}

	@Override
	public Object invoke(Object obj) {
		return invokeStatic(obj);
	}

}
