/*
 * Tells whether the config's theater type item selects the cubemap environment, delegating the
 * test to CubemapEnvSelected.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;

public final class vr_theater_validator$is_cubemap_QMARK_ extends AFunction {

    public static Object invokeStatic(Object config) {
        return CubemapEnvSelected.invokeStatic(Reflector.invokeInstanceMethod(config, "getConfigItem", new Object[]{OptionsConsts.THEATER_TYPE}));
    }

    @Override
    public Object invoke(Object config) {
        return invokeStatic(config);
    }
}
