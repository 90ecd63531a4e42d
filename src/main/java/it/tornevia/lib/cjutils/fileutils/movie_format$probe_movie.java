/*
 * Starts a movie probe asynchronously: it wraps context, url and listener in fn__326 and hands it
 * to future-call, returning the future at once; the listener hears the result later through the
 * posted callback.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class movie_format$probe_movie extends AFunction {
    public static final Var FUTURE_CALL = RT.var("clojure.core", "future-call");

    public static Object invokeStatic(Object context, Object url, Object listener) {
        return ((IFn)FUTURE_CALL.getRawRoot()).invoke(new movie_format$probe_movie$fn__326(context, url, listener));
    }

    @Override
    public Object invoke(Object context, Object url, Object listener) {
        return invokeStatic(context, url, listener);
    }
}
