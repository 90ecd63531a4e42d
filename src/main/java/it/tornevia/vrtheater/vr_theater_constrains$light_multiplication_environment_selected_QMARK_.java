/*
 * Answers Boolean.TRUE only when a theater item's string equals THEATER_ENV or
 * CARDBOARD_THEATER_ENV, and Boolean.FALSE otherwise.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Reflector;
import clojure.lang.Util;

public final class vr_theater_constrains$light_multiplication_environment_selected_QMARK_ extends AFunction {

    // only the modelled theaters have lights to multiply
    public static Object invokeStatic(Object item) {
        Object env = Reflector.invokeNoArgInstanceMember(item, "getString", false);
        // Canonical Boolean objects let callers compare with == or use them as Clojure truth
        // values.
        return (Util.equiv(OptionsConsts.THEATER_ENV, env) || Util.equiv(OptionsConsts.CARDBOARD_THEATER_ENV, env)) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object item) {
        return invokeStatic(item);
    }
}
