/*
 * Builds the configuration validator around a cubemap validator, starting with no metadata; the
 * result runs the cubemap check on each validate call.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;

public final class vr_theater_validator$vr_theater_config_validator extends AFunction {

    public static Object invokeStatic(Object cubemapValidator) {
        return new vr_theater_validator$vr_theater_config_validator$reify__496(null, cubemapValidator);
    }

    @Override
    public Object invoke(Object cubemapValidator) {
        return invokeStatic(cubemapValidator);
    }
}
