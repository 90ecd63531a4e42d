/*
 * Maps probe results to at most one error constant, checked in a fixed order. Nil info means
 * undecodable, then comes too short, then invalid frame size, and finally a missing thumbnail
 * means not compatible. A nil result means no error.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import it.tornevia.lib.cjutils.Constants;

public final class movie_format$infer_movie_parsing_error extends AFunction {
    public static final Var MOVIE_TOO_SHORT_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "movie-too-short?");
    public static final Var INVALID_FRAME_SIZE_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "invalid-frame-size?");

    public static Object invokeStatic(Object media_info, Object thumbnail) {
        if (media_info == null) {
            return Constants.MOVIE_DEC_ERROR_UNABLE_TO_DECODE;
        }
        // Order matters: a clip that is both too short and has a zero frame size reports only
        // MOVIE_DEC_ERROR_CLIP_TOO_SHORT.
        Object tooShort = ((IFn)MOVIE_TOO_SHORT_QMARK.getRawRoot()).invoke(media_info);
        if ((tooShort != null && tooShort != Boolean.FALSE)) {
            return Constants.MOVIE_DEC_ERROR_CLIP_TOO_SHORT;
        }
        Object invalidFrame = ((IFn)INVALID_FRAME_SIZE_QMARK.getRawRoot()).invoke(media_info);
        if ((invalidFrame != null && invalidFrame != Boolean.FALSE)) {
            return Constants.MOVIE_DEC_ERROR_INVALID_FRAME;
        }
        // The thumbnail counts only once every info check passes; for example, valid info with a
        // nil thumbnail yields MOVIE_DEC_ERROR_NOT_COMPATIBLE.
        return (thumbnail == null) ? Constants.MOVIE_DEC_ERROR_NOT_COMPATIBLE : null;
    }

    @Override
    public Object invoke(Object media_info, Object thumbnail) {
        return invokeStatic(media_info, thumbnail);
    }
}
