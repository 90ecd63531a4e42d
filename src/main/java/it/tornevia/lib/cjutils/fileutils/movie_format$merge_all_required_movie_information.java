/*
 * Completes a movie info map by merging in :uri and the :error from infer-movie-parsing-error.
 * With nil info, merge still returns a map holding just those two keys, for example {:uri u,
 * :error MOVIE_DEC_ERROR_UNABLE_TO_DECODE}.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class movie_format$merge_all_required_movie_information extends AFunction {
    public static final Var MERGE = RT.var("clojure.core", "merge");
    public static final Var INFER_MOVIE_PARSING_ERROR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "infer-movie-parsing-error");

    public static final Keyword URI = RT.keyword(null, "uri");
    public static final Keyword ERROR = RT.keyword(null, "error");

    public static Object invokeStatic(Object movie_info, Object uri, Object thumbnail) {
        // merge lets later maps win, so these entries replace any :uri or :error already in
        // movie_info.
        return ((IFn)MERGE.getRawRoot()).invoke(movie_info, RT.mapUniqueKeys(URI, uri, ERROR, ((IFn)INFER_MOVIE_PARSING_ERROR.getRawRoot()).invoke(movie_info, thumbnail)));
    }

    @Override
    public Object invoke(Object movie_info, Object uri, Object thumbnail) {
        return invokeStatic(movie_info, uri, thumbnail);
    }
}
