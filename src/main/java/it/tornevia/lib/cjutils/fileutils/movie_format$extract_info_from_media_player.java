/*
 * Reads a MediaPlayer into a map of three entries. :frame-size is a [width height] vector,
 * :movie-length comes from getDuration, and :audio-tracks is track-info's string form of the track
 * list.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.media.MediaPlayer;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class movie_format$extract_info_from_media_player extends AFunction {
    public static final Var AUDIO_TRACKS_STRING_REPRESENTATION = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "audio-tracks-string-representation");

    public static final Keyword FRAME_SIZE = RT.keyword(null, "frame-size");
    public static final Keyword MOVIE_LENGTH = RT.keyword(null, "movie-length");
    public static final Keyword AUDIO_TRACKS = RT.keyword(null, "audio-tracks");

    public static Object invokeStatic(Object media_player) {
        MediaPlayer player = (MediaPlayer) media_player;
        // The player must already have a data source set up. Values pass through unchecked, so a
        // zero size is left for invalid-frame-size? to judge.
        return RT.mapUniqueKeys(FRAME_SIZE, Tuple.create(Integer.valueOf(player.getVideoWidth()), Integer.valueOf(player.getVideoHeight())),
                MOVIE_LENGTH, Integer.valueOf(player.getDuration()),
                AUDIO_TRACKS, ((IFn)AUDIO_TRACKS_STRING_REPRESENTATION.getRawRoot()).invoke(player.getTrackInfo()));
    }

    @Override
    public Object invoke(Object media_player) {
        return invokeStatic(media_player);
    }
}
