/*
 * Answers whether a path names a video by asking the browsing namespace's mime-from-path function
 * for its MIME type and checking the prefix.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$is_video_QMARK_ extends AFunction {
    public static final Var MIME_FROM_PATH = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "mime-from-path");

    public static Object invokeStatic(Object path) {
        String mime = (String) ((IFn)MIME_FROM_PATH.getRawRoot()).invoke(path);
        // A null MIME type gives false instead of throwing; for example "video/mp4" gives true and
        // "audio/mpeg" gives false.
        return Boolean.valueOf((mime != null) && mime.startsWith("video"));
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
