/*
 * Clojure function run for a texture filtering quality value. The anisotropic filtering option is
 * made visible only for the high quality setting, and its value is then reset to false whatever
 * the quality.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;
import clojure.lang.Util;

public final class ChangeAnisotropyStatus extends AFunction {


	public static Object invokeStatic(Object cfg, Object v) {
		Object k = OptionsConsts.ANISOTROPIC_FILTERING;

		Reflector.invokeInstanceMethod(cfg, "setVisibilityForItem", new Object[]{k, ((Util.equiv(v, OptionsConsts.TEXTURE_FILTERING_QUALITY_HIGH)) ? Boolean.TRUE : Boolean.FALSE)});

		return Reflector.invokeInstanceMethod(cfg, "changeConfigValueForKey", new Object[]{k, Boolean.FALSE});
	}

	@Override
	public Object invoke(Object cfg, Object v) {
		return invokeStatic(cfg, v);
	}

}
