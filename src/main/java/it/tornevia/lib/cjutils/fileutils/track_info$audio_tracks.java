/*
 * Keeps only the audio entries of a sequence of track infos, using audio-track? as the filter; the
 * result is lazy, so the predicate runs only as it is consumed.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class track_info$audio_tracks extends AFunction {
    public static final Var FILTER = RT.var("clojure.core", "filter");
    public static final Var AUDIO_TRACK_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "audio-track?");

    public static Object invokeStatic(Object xtrack_info) {
        return ((IFn)FILTER.getRawRoot()).invoke(AUDIO_TRACK_QMARK.getRawRoot(), xtrack_info);
    }

    @Override
    public Object invoke(Object xtrack_info) {
        return invokeStatic(xtrack_info);
    }
}
