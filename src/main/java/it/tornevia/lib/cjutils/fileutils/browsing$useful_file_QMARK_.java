/*
 * Accepts a path if is-video? returns a truthy value, or if the path ends with .srt in any letter
 * case.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Locale;

public final class browsing$useful_file_QMARK_ extends AFunction {
    public static final Var IS_VIDEO_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "is-video?");

    public static Object invokeStatic(Object path) {
        Object video = ((IFn)IS_VIDEO_QMARK.getRawRoot()).invoke(path);
        // Locale.ROOT keeps the lowercasing free of locale-specific rules. is-video? runs first
        // even for subtitle paths, and a non-String path fails the cast.
        return Boolean.valueOf((video != null && video != Boolean.FALSE) || ((String) path).toLowerCase(Locale.ROOT).endsWith(".srt"));
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
