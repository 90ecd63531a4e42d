/*
 * Answers whether a MIME type is one of four video types, returning the strings "yes" or "no"
 * instead of a boolean.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class browsing$supported_file extends AFunction {

    public static final Object SUPPORTED_MIME_TYPES = RT.set("video/mp4", "video/3gpp", "video/webm", "video/x-matroska");

    public static Object invokeStatic(Object mime) {
        // Set membership uses exact string equality, so a different letter case or added
        // parameters yield "no".
        return RT.contains(SUPPORTED_MIME_TYPES, mime) == Boolean.TRUE ? "yes" : "no";
    }

    @Override
    public Object invoke(Object mime) {
        return invokeStatic(mime);
    }
}
