/*
 * Describes one track in two steps: group-trackinfo-properties pulls language, channels and ADTS
 * out of the TrackInfo, and audio-track-human-description turns that map into text. It is the
 * per-track function that audio-tracks-string-representation maps over the audio tracks.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class track_info$return_trackinfo_description extends AFunction {
    public static final Var AUDIO_TRACK_HUMAN_DESCRIPTION = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "audio-track-human-description");
    public static final Var GROUP_TRACKINFO_PROPERTIES = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "group-trackinfo-properties");

    public static Object invokeStatic(Object track_info) {
        return ((IFn)AUDIO_TRACK_HUMAN_DESCRIPTION.getRawRoot()).invoke(((IFn)GROUP_TRACKINFO_PROPERTIES.getRawRoot()).invoke(track_info));
    }

    @Override
    public Object invoke(Object track_info) {
        return invokeStatic(track_info);
    }
}
