/*
 * Background body of probe-movie: it turns the given url into a URI, collects that URI's movie
 * information and converts the map keys to strings. It then posts a fn__328 carrying the result to
 * the handler from get-android-handler. The listener is reached only through that posted callback,
 * never directly from this thread.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.os.Handler;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class movie_format$probe_movie$fn__326 extends AFunction {
    public static final Var SANITIZE_URL = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "sanitize-url");
    public static final Var STRINGIFY_MAP_KEYS = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "stringify-map-keys");
    public static final Var MOVIE_INFORMATION = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "movie-information");
    public static final Var GET_ANDROID_HANDLER = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "get-android-handler");

    final Object context;
    final Object url;
    final Object listener;

    public movie_format$probe_movie$fn__326(Object context, Object url, Object listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    /**
     * Returns whether Handler.post accepted the callback, as a Boolean; this becomes the value of
     * the future that probe-movie created.
     */
    @Override
    public Object invoke() {
        Object uri = ((IFn)SANITIZE_URL.getRawRoot()).invoke(this.url);
        // The key conversion uses str, so a keyword key keeps its colon, e.g. :movie-length
        // becomes ":movie-length".
        Object info = ((IFn)STRINGIFY_MAP_KEYS.getRawRoot()).invoke(((IFn)MOVIE_INFORMATION.getRawRoot()).invoke(this.context, uri));
        // (post-on-main-looper (.onMovieProbed listener uri info))
        return Boolean.valueOf(((Handler) ((IFn)GET_ANDROID_HANDLER.getRawRoot()).invoke()).post(new movie_format$probe_movie$fn__326$fn__328(this.listener, uri, info)));
    }
}
