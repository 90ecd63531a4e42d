/*
 * Frees the MediaPlayer's resources with release and returns nil; the player must not be used
 * afterwards.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.media.MediaPlayer;
import clojure.lang.AFunction;

public final class movie_format$finalize_media_player extends AFunction {

    public static Object invokeStatic(Object media_player) {
        ((MediaPlayer) media_player).release();
        return null;
    }

    @Override
    public Object invoke(Object media_player) {
        return invokeStatic(media_player);
    }
}
