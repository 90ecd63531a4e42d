/*
 * Callback posted by probe-movie: it captures the listener, URI and info and, when run, reports
 * them to the listener's onMovieProbed method, returning nil.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import java.util.Map;

public final class movie_format$probe_movie$fn__326$fn__328 extends AFunction {

    /**
     * All three values are kept as plain Objects and cast only when invoked, so a wrong type fails
     * on the thread that runs the posted callback.
     */
    final Object listener;
    final Object uri;
    final Object info;

    public movie_format$probe_movie$fn__326$fn__328(Object listener, Object uri, Object info) {
        this.listener = listener;
        this.uri = uri;
        this.info = info;
    }

    @Override
    public Object invoke() {
        ((MovieProbedListener) this.listener).onMovieProbed((String) this.uri, (Map) this.info);
        return null;
    }
}
