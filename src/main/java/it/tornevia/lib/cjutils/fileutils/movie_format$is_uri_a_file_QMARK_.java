/*
 * True only when the URI's scheme is exactly "file". A null scheme or a different case such as
 * "FILE" gives false.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.net.Uri;
import clojure.lang.AFunction;
import clojure.lang.Util;

public final class movie_format$is_uri_a_file_QMARK_ extends AFunction {

    public static Object invokeStatic(Object uri) {
        return Boolean.valueOf(Util.equiv("file", ((Uri) uri).getScheme()));
    }

    @Override
    public Object invoke(Object uri) {
        return invokeStatic(uri);
    }
}
