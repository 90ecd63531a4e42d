/*
 * Clears the selected cubemap by setting its config value to the empty string through
 * changeConfigValueForKey, with false as the third argument, and returns that call's result.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class vr_theater_validator$sanitize_cubemap_values extends AFunction {

    // forgets the cubemap that can't be used any more
    public static Object invokeStatic(Object config) {
        return Reflector.invokeInstanceMethod(config, "changeConfigValueForKey", new Object[]{OptionsConsts.SELECTED_CUBEMAP, "", Boolean.FALSE});
    }

    @Override
    public Object invoke(Object config) {
        return invokeStatic(config);
    }
}
