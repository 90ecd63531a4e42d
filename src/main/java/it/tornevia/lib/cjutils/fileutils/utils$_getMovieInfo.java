/*
 * Forwards context, url and listener unchanged to movie-format's probe-movie and returns its
 * result.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class utils$_getMovieInfo extends AFunction {
    public static final Var PROBE_MOVIE = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "probe-movie");

    public static Object invokeStatic(Object context, Object url, Object listener) {
        // The var root is read on every call, so a redefined probe-movie takes effect without this
        // class changing. The listener is passed through untouched.
        return ((IFn)PROBE_MOVIE.getRawRoot()).invoke(context, url, listener);
    }

    @Override
    public Object invoke(Object context, Object url, Object listener) {
        return invokeStatic(context, url, listener);
    }
}
