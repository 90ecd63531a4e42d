/*
 * Clojure function that sets the visibility of the anisotropic filtering level option from an
 * item's visible and boolean state. Both are read through reflection.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class ChangeAnisotropicFilteringLevelStatus extends AFunction {


	public static Object invokeStatic(Object cfg, Object item) {
		Object k = OptionsConsts.ANISOTROPIC_FILTERING_LEVEL;
		Object visible = Reflector.invokeNoArgInstanceMember(item, "isVisible", false);
		// the level option is shown only when the item is visible and enabled
		Object newVisibility = (((visible == null) || (visible == Boolean.FALSE)) ? visible : Reflector.invokeNoArgInstanceMember(item, "getBoolean", false));
		// A null or false visibility is passed on unchanged, so a hidden item hides the level even
		// when its boolean value is true.
		return Reflector.invokeInstanceMethod(cfg, "setVisibilityForItem", new Object[]{k, newVisibility});
	}

	@Override
	public Object invoke(Object cfg, Object item) {
		return invokeStatic(cfg, item);
	}

}
