package it.tornevia.lib.cjutils.fileutils;

import android.net.Uri;
import clojure.lang.AFunction;
import java.io.File;

public final class movie_format$turn_path_into_uri extends AFunction {

    public static Object invokeStatic(Object path) {
        return Uri.fromFile(new File((String) path)).toString();
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
