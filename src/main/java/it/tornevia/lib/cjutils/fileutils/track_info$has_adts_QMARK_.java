/*
 * True only when the ADTS value equals 1 numerically; nil, 0 or any other number gives false.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.Util;

public final class track_info$has_adts_QMARK_ extends AFunction {

    public static Object invokeStatic(Object adts) {
        return Boolean.valueOf((adts != null) && Util.equiv(adts, 1L));
    }

    @Override
    public Object invoke(Object adts) {
        return invokeStatic(adts);
    }
}
