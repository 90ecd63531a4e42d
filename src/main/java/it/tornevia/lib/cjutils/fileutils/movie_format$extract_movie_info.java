/*
 * Probes a video by creating a MediaPlayer, setting it up for the given context and URI, and
 * reading its info map. Any Exception during setup or reading returns nil, which
 * infer-movie-parsing-error maps to the unable-to-decode error. The finally block releases the
 * player on every path, including after the catch.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.media.MediaPlayer;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class movie_format$extract_movie_info extends AFunction {
    public static final Var SETUP_MEDIA_PLAYER = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "setup-media-player");
    public static final Var EXTRACT_INFO_FROM_MEDIA_PLAYER = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "extract-info-from-media-player");
    public static final Var FINALIZE_MEDIA_PLAYER = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "finalize-media-player");

    public static Object invokeStatic(Object context, Object uri) {
        MediaPlayer player = new MediaPlayer();
        try {
            ((IFn)SETUP_MEDIA_PLAYER.getRawRoot()).invoke(player, context, uri);
            return ((IFn)EXTRACT_INFO_FROM_MEDIA_PLAYER.getRawRoot()).invoke(player);
        } catch (Exception e) {
            return null;
        } finally {
            ((IFn)FINALIZE_MEDIA_PLAYER.getRawRoot()).invoke(player);
        }
    }

    @Override
    public Object invoke(Object context, Object uri) {
        return invokeStatic(context, uri);
    }
}
