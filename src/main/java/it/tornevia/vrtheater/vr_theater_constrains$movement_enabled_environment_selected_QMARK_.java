package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;
import clojure.lang.Util;

public final class vr_theater_constrains$movement_enabled_environment_selected_QMARK_ extends AFunction {

    // the cubemap theater places its screen with its own options
    public static Object invokeStatic(Object item) {
        return Util.equiv(OptionsConsts.CUBEMAP_THEATER, Reflector.invokeNoArgInstanceMember(item, "getString", false)) ? Boolean.FALSE : Boolean.TRUE;
    }

    @Override
    public Object invoke(Object item) {
        return invokeStatic(item);
    }
}
