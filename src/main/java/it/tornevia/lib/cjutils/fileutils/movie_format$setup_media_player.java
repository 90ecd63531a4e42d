/*
 * Points an existing MediaPlayer at the given URI string and prepares it synchronously, returning
 * the same player instance.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import clojure.lang.AFunction;
import clojure.lang.Util;

public final class movie_format$setup_media_player extends AFunction {

    public static Object invokeStatic(Object media_player, Object context, Object uri) {
        MediaPlayer player = (MediaPlayer) media_player;
        try {
            player.setDataSource((Context) context, Uri.parse((String) uri));
            player.prepare();
        } catch (java.io.IOException e) {
            // The checked IOException from setDataSource or prepare is rethrown unchecked through
            // sneakyThrow, so callers see it without a throws clause.
            throw Util.sneakyThrow(e);
        }
        return player;
    }

    @Override
    public Object invoke(Object media_player, Object context, Object uri) {
        return invokeStatic(media_player, context, uri);
    }
}
