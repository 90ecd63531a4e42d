/*
 * Treats a Java map as a file when it has no "count" key. A non-Map element makes the cast throw
 * ClassCastException.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import java.util.Map;

public final class browsing$is_element_a_file_QMARK_ extends AFunction {

    public static Object invokeStatic(Object element) {
        return Boolean.valueOf(!((Map) element).containsKey("count"));
    }

    @Override
    public Object invoke(Object element) {
        return invokeStatic(element);
    }
}
