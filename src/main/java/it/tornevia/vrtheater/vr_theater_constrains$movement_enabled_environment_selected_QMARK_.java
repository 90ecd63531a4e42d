package it.tornevia.vrtheater;

import clojure.lang.AFunction;

public final class vr_theater_constrains$movement_enabled_environment_selected_QMARK_ extends AFunction {

    // the cubemap theater places its screen with its own options
    public static Object invokeStatic(Object item) {
        return CubemapEnvSelected.invokeStatic(item) == Boolean.TRUE ? Boolean.FALSE : Boolean.TRUE;
    }

    @Override
    public Object invoke(Object item) {
        return invokeStatic(item);
    }
}
