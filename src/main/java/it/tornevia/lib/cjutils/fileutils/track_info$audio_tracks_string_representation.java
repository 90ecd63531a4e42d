/*
 * Produces a vector of descriptions, one per audio track: the track list is filtered by
 * audio-tracks, each remaining track goes through return-trackinfo-description, and vec forces the
 * lazy result. Non-audio tracks never reach the formatting code, and an input with no audio tracks
 * gives an empty vector.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class track_info$audio_tracks_string_representation extends AFunction {
    public static final Var VEC = RT.var("clojure.core", "vec");
    public static final Var MAP = RT.var("clojure.core", "map");
    public static final Var RETURN_TRACKINFO_DESCRIPTION = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "return-trackinfo-description");
    public static final Var AUDIO_TRACKS = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "audio-tracks");

    public static Object invokeStatic(Object track_information) {
        return ((IFn)VEC.getRawRoot()).invoke(((IFn)MAP.getRawRoot()).invoke(RETURN_TRACKINFO_DESCRIPTION.getRawRoot(), ((IFn)AUDIO_TRACKS.getRawRoot()).invoke(track_information)));
    }

    @Override
    public Object invoke(Object track_information) {
        return invokeStatic(track_information);
    }
}
