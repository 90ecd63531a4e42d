/*
 * Remembers one folder path per storage and file type pair in the private "last_paths" preferences
 * file, under the key storage + "/" + fileType.
 */
package app.filebrowser;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Optional;

/**
 * The last folder a browser showed, for each storage and file type
 */
public abstract class LastPathStore
{
    private static SharedPreferences preferences(Context context)
    {
        return context.getSharedPreferences("last_paths", Context.MODE_PRIVATE);
    }

    public static void savePath(Context context, String storage, String fileType, String path)
    {
        // Written with apply(), so the write to disk finishes in the background; storage "sd" with
        // type "srt" is stored under "sd/srt".
        preferences(context).edit().putString(storage + "/" + fileType, path).apply();
    }

    public static Optional loadPath(Context context, String storage, String fileType)
    {
        // Absent when nothing was ever saved under that key.
        return Optional.fromNullable(preferences(context).getString(storage + "/" + fileType, null));
    }
}
