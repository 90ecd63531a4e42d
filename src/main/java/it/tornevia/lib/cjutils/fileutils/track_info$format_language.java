/*
 * Normalises a track language: nil and the code "und" both become "unknown", and any other value
 * is returned unchanged.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.Util;

public final class track_info$format_language extends AFunction {

    public static Object invokeStatic(Object language) {
        return ((language == null) || Util.equiv(language, "und")) ? "unknown" : language;
    }

    @Override
    public Object invoke(Object language) {
        return invokeStatic(language);
    }
}
