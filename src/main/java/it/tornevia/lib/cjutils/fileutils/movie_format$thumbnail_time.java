/*
 * Chooses the moment for a thumbnail: 1000 times the :movie-length value times the
 * thumbnail-movie-fraction Var, truncated toward zero to a long.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class movie_format$thumbnail_time extends AFunction {
    public static final Var THUMBNAIL_MOVIE_FRACTION = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "thumbnail-movie-fraction");

    public static final Keyword MOVIE_LENGTH = RT.keyword(null, "movie-length");

    public static Object invokeStatic(Object movie_info) {
        // Example: a length of 10 and a fraction of 0.25 give 1000 × 10 × 0.25 = 2500.
        return Long.valueOf((long) (1000.0 * RT.doubleCast(RT.get(movie_info, MOVIE_LENGTH)) * RT.doubleCast(THUMBNAIL_MOVIE_FRACTION.getRawRoot())));
    }

    @Override
    public Object invoke(Object movie_info) {
        return invokeStatic(movie_info);
    }
}
