/*
 * Extracts the properties a track description needs from a MediaPlayer.TrackInfo: its language,
 * plus the channel count and ADTS flag read from the track's MediaFormat. Both format reads go
 * through safe-get-format-property, so a missing format or key puts nil in the map instead of
 * raising.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class track_info$group_trackinfo_properties extends AFunction {
    public static final Var SAFE_GET_FORMAT_PROPERTY = RT.var("it.tornevia.lib.cjutils.fileutils.track-info", "safe-get-format-property");

    public static final Keyword LANGUAGE = RT.keyword(null, "language");
    public static final Keyword CHANNELS = RT.keyword(null, "channels");
    public static final Keyword ADTS = RT.keyword(null, "adts");

    public static Object invokeStatic(Object track_info) {
        MediaPlayer.TrackInfo info = (MediaPlayer.TrackInfo) track_info;
        MediaFormat format = info.getFormat();
        // mapUniqueKeys builds the map without checking for duplicates, which holds because the
        // three keywords are distinct.
        return RT.mapUniqueKeys(LANGUAGE, info.getLanguage(),
                CHANNELS, ((IFn)SAFE_GET_FORMAT_PROPERTY.getRawRoot()).invoke(format, MediaFormat.KEY_CHANNEL_COUNT),
                ADTS, ((IFn)SAFE_GET_FORMAT_PROPERTY.getRawRoot()).invoke(format, MediaFormat.KEY_IS_ADTS));
    }

    @Override
    public Object invoke(Object track_info) {
        return invokeStatic(track_info);
    }
}
