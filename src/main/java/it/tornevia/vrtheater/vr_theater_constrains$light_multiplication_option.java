/*
 * Shows or hides the light multiplier option according to the given flag, through
 * setVisibilityForItem with Boolean.FALSE as third argument.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class vr_theater_constrains$light_multiplication_option extends AFunction {

    public static Object invokeStatic(Object config, Object scenarioWithLightMultiplicationSelected) {
        // The flag goes through unconverted; Reflector picks the setVisibilityForItem method at
        // run time from the argument count and types.
        return Reflector.invokeInstanceMethod(config, "setVisibilityForItem",
                new Object[]{OptionsConsts.LIGHT_MULTIPLIER, scenarioWithLightMultiplicationSelected, Boolean.FALSE});
    }

    @Override
    public Object invoke(Object config, Object scenarioWithLightMultiplicationSelected) {
        return invokeStatic(config, scenarioWithLightMultiplicationSelected);
    }
}
