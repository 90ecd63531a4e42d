/*
 * True when current_element is a multiple of period. With period 10, counts 0 and 20 give true and
 * 25 gives false. A zero period makes remainder throw ArithmeticException.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

public final class browsing$is_callback_time_QMARK_ extends AFunction {

    public static Object invokeStatic(Object current_element, Object period) {
        return Boolean.valueOf(Numbers.isZero(Numbers.remainder(current_element, period)));
    }

    @Override
    public Object invoke(Object current_element, Object period) {
        return invokeStatic(current_element, period);
    }
}
