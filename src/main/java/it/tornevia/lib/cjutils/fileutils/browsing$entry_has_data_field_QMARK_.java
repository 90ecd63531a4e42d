/*
 * Reports whether an entry map holds a non-nil :data value; a missing key and an explicit nil both
 * give false.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class browsing$entry_has_data_field_QMARK_ extends AFunction {

    public static final Keyword DATA = RT.keyword(null, "data");

    public static Object invokeStatic(Object entry) {
        return Boolean.valueOf(RT.get(entry, DATA) != null);
    }

    @Override
    public Object invoke(Object entry) {
        return invokeStatic(entry);
    }
}
