/*
 * Tells whether a movie info map is shorter than the minimum valid length: it reads the
 * :movie-length key and compares it with the minimum-valid-movie-length-ms Var using Clojure
 * numeric less-than, boxing the answer as a Boolean.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

public final class movie_format$movie_too_short_QMARK_ extends AFunction {
    public static final Var MINIMUM_VALID_MOVIE_LENGTH_MS = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "minimum-valid-movie-length-ms");

    public static final Keyword MOVIE_LENGTH = RT.keyword(null, "movie-length");

    public static Object invokeStatic(Object movie_info) {
        // A length equal to the minimum counts as long enough, e.g. 3000 against 3000 gives false.
        return Boolean.valueOf(Numbers.lt(RT.get(movie_info, MOVIE_LENGTH), MINIMUM_VALID_MOVIE_LENGTH_MS.getRawRoot()));
    }

    @Override
    public Object invoke(Object movie_info) {
        return invokeStatic(movie_info);
    }
}
