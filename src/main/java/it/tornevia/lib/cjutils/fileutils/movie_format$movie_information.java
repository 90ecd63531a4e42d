/*
 * Gathers the description of one movie: it extracts info from the context and URI, asks whether
 * that info signals a parsing error, grabs a thumbnail only when it does not, and hands all three
 * to a merge function whose result is returned. Each helper is looked up through its Var's root at
 * call time, so redefining a Var changes the behaviour without touching this class.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.net.Uri;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class movie_format$movie_information extends AFunction {
    public static final Var EXTRACT_MOVIE_INFO = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "extract-movie-info");
    public static final Var INFER_MOVIE_PARSING_ERROR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "infer-movie-parsing-error");
    public static final Var EXTRACT_THUMBNAIL_AT_TIME = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "extract-thumbnail-at-time");
    public static final Var THUMBNAIL_TIME = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "thumbnail-time");
    public static final Var MERGE_ALL_REQUIRED_MOVIE_INFORMATION = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "merge-all-required-movie-information");

    public static Object invokeStatic(Object context, Object uri) {
        Object info = ((IFn)EXTRACT_MOVIE_INFO.getRawRoot()).invoke(context, uri);
        Object thumbnail = null;
        // The thumbnail step runs only when info is non-null and the error check, called with true
        // as its second argument, returns nil; any other result, including false, skips it and
        // leaves thumbnail null.
        if ((info != null) && (((IFn)INFER_MOVIE_PARSING_ERROR.getRawRoot()).invoke(info, Boolean.TRUE) == null)) {
            // The uri is cast to String here, so this step expects a string, and the frame time
            // comes from thumbnail-time applied to info.
            thumbnail = ((IFn)EXTRACT_THUMBNAIL_AT_TIME.getRawRoot()).invoke(Uri.parse((String) uri), ((IFn)THUMBNAIL_TIME.getRawRoot()).invoke(info));
        }
        // Merge runs on every path, so a null info or a null thumbnail is passed through to it.
        return ((IFn)MERGE_ALL_REQUIRED_MOVIE_INFORMATION.getRawRoot()).invoke(info, uri, thumbnail);
    }

    @Override
    public Object invoke(Object context, Object uri) {
        return invokeStatic(context, uri);
    }
}
