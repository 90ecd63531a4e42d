/*
 * Predicate that tells whether a MediaPlayer.TrackInfo describes an audio track by comparing its
 * track type with MEDIA_TRACK_TYPE_AUDIO; an argument that is not a TrackInfo fails the cast.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.media.MediaPlayer;
import clojure.lang.AFunction;

public final class track_info$audio_track_QMARK_ extends AFunction {

    public static Object invokeStatic(Object track_info) {
        return Boolean.valueOf(((MediaPlayer.TrackInfo) track_info).getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
    }

    @Override
    public Object invoke(Object track_info) {
        return invokeStatic(track_info);
    }
}
