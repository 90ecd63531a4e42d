/*
 * Normalises a location: a value that already-an-uri? accepts is returned unchanged, and anything
 * else is converted by turn-path-into-uri.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class movie_format$sanitize_url extends AFunction {
    public static final Var ALREADY_AN_URI_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "already-an-uri?");
    public static final Var TURN_PATH_INTO_URI = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "turn-path-into-uri");

    public static Object invokeStatic(Object uri_or_path) {
        Object isUri = ((IFn)ALREADY_AN_URI_QMARK.getRawRoot()).invoke(uri_or_path);
        // Follows Clojure truthiness: only nil and Boolean false count as "not a URI"; any other
        // result keeps the input as it is.
        return (isUri != null && isUri != Boolean.FALSE) ? uri_or_path : ((IFn)TURN_PATH_INTO_URI.getRawRoot()).invoke(uri_or_path);
    }

    @Override
    public Object invoke(Object uri_or_path) {
        return invokeStatic(uri_or_path);
    }
}
