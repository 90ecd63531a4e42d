/*
 * Grabs the video frame at a given time, or nil on any exception. A file URI is opened by its
 * path; any other URI is opened by its full string with an empty header map.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.HashMap;

public final class movie_format$extract_thumbnail_at_time extends AFunction {
    public static final Var IS_URI_A_FILE_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "is-uri-a-file?");

    public static Object invokeStatic(Object uri, Object time) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Object isFile = ((IFn)IS_URI_A_FILE_QMARK.getRawRoot()).invoke(uri);
            if ((isFile != null && isFile != Boolean.FALSE)) {
                retriever.setDataSource(((Uri) uri).getPath());
            } else {
                retriever.setDataSource(uri.toString(), new HashMap());
            }
            // time is coerced to a long, which getFrameAtTime reads as microseconds.
            return retriever.getFrameAtTime(RT.longCast(time));
        } catch (Exception e) {
            return null;
        } finally {
            // release sits in its own try, so a failure there cannot replace the returned frame or
            // nil.
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Object invoke(Object uri, Object time) {
        return invokeStatic(uri, time);
    }
}
