package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;
import clojure.lang.Util;

public final class vr_theater_validator$is_cubemap_QMARK_ extends AFunction {

    public static Object invokeStatic(Object config) {
        Object theater = Reflector.invokeInstanceMethod(config, "getConfigItem", new Object[]{OptionsConsts.THEATER_TYPE});
        return Util.equiv(OptionsConsts.CUBEMAP_THEATER, Reflector.invokeNoArgInstanceMember(theater, "getString", false)) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object config) {
        return invokeStatic(config);
    }
}
