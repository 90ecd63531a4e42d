/*
 * Stores and reads movie playback positions in a private shared-preferences file named
 * playback_positions.
 */
package playback;

import android.content.Context;
import android.content.SharedPreferences;

import app.media.Media;

/**
 * The position each movie was left at, keyed by its URI
 */
public abstract class PlaybackStore {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("playback_positions", Context.MODE_PRIVATE);
    }

    public static long getLastPosition(Context context, String uri, long defaultValue) {
        // Returns defaultValue when nothing was saved under this URI string.
        return preferences(context).getLong(uri, defaultValue);
    }

    public static void savePosition(Context context, Media media) {
        // The key is the URI's toString form, so readers must pass the same string; apply writes
        // to disk in the background.
        preferences(context).edit().putLong(media.getUri().toString(), media.getPosition()).apply();
    }
}
