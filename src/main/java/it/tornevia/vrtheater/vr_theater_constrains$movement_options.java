/*
 * Shows or hides both viewer distance options, to the screen and to the floor, together by one
 * flag, each call passing Boolean.FALSE as third argument.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class vr_theater_constrains$movement_options extends AFunction {

    public static Object invokeStatic(Object config, Object isMovementEnabledScenarioSelected) {
        Reflector.invokeInstanceMethod(config, "setVisibilityForItem",
                new Object[]{OptionsConsts.VIEWER_TO_SCREEN_DISTANCE, isMovementEnabledScenarioSelected, Boolean.FALSE});
        // The result of this second call is the function's result.
        return Reflector.invokeInstanceMethod(config, "setVisibilityForItem",
                new Object[]{OptionsConsts.VIEWER_TO_FLOOR_DISTANCE, isMovementEnabledScenarioSelected, Boolean.FALSE});
    }

    @Override
    public Object invoke(Object config, Object isMovementEnabledScenarioSelected) {
        return invokeStatic(config, isMovementEnabledScenarioSelected);
    }
}
