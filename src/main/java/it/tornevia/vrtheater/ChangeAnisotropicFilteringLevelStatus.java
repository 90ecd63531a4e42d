package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class ChangeAnisotropicFilteringLevelStatus extends AFunction {


	public static Object invokeStatic(Object cfg, Object item) {
		Object k = OptionsConsts.ANISOTROPIC_FILTERING_LEVEL;
		Object v = Reflector.invokeNoArgInstanceMember(item, "isVisible", false);
		{
			Object visibleValue = v;
			// the level option is shown only when the item is visible and enabled
			Object newVisibility = (((visibleValue == null) || (visibleValue == Boolean.FALSE)) ? v : Reflector.invokeNoArgInstanceMember(item, "getBoolean", false));
			return Reflector.invokeInstanceMethod(cfg, "setVisibilityForItem", new Object[]{k, newVisibility});
		}
	}

	@Override
	public Object invoke(Object cfg, Object item) {
		return invokeStatic(cfg, item);
	}

}
