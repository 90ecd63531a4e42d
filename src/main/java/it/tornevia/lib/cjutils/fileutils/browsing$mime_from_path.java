/*
 * Guesses a MIME type from the file name's extension alone, without opening the file; unknown
 * extensions yield null.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import java.net.URLConnection;

public final class browsing$mime_from_path extends AFunction {

    public static Object invokeStatic(Object path) {
        return URLConnection.guessContentTypeFromName((String) path);
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
