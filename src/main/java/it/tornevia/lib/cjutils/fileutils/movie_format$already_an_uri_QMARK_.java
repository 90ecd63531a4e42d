package it.tornevia.lib.cjutils.fileutils;

import android.net.Uri;
import clojure.lang.AFunction;

public final class movie_format$already_an_uri_QMARK_ extends AFunction {

    public static Object invokeStatic(Object uri_candidate) {
        return Boolean.valueOf(Uri.parse((String) uri_candidate).getScheme() != null);
    }

    @Override
    public Object invoke(Object uri_candidate) {
        return invokeStatic(uri_candidate);
    }
}
