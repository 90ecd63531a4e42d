/*
 * Asks a caller-supplied query function for video rows by passing it an option map. The map holds
 * a projection of the _ID, DATA and TITLE columns, a selection of MIME type LIKE ?, and the single
 * argument video/%. That argument matches any video/ subtype.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.provider.MediaStore;
import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class browsing$video_files_cursor extends AFunction {
    public static final Var INTO_ARRAY = RT.var("clojure.core", "into-array");
    public static final Var STR = RT.var("clojure.core", "str");

    public static final Keyword PROJECTION = RT.keyword(null, "projection");
    public static final Keyword SELECTION = RT.keyword(null, "selection");
    public static final Keyword SELECTION_ARGS = RT.keyword(null, "selection-args");
    /**
     * A one-element vector that fills the single ? placeholder in the selection.
     */
    public static final AFn VIDEO_ARGS = (AFn) Tuple.create("video/%");

    public static Object invokeStatic(Object query_function) {
        // into-array turns the three column names into a String array. The query function's return
        // value is passed back unchanged.
        return ((IFn) query_function).invoke(RT.mapUniqueKeys(
                PROJECTION, ((IFn)INTO_ARRAY.getRawRoot()).invoke(Tuple.create(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE)),
                SELECTION, ((IFn)STR.getRawRoot()).invoke(MediaStore.MediaColumns.MIME_TYPE, " LIKE ?"),
                SELECTION_ARGS, VIDEO_ARGS));
    }

    @Override
    public Object invoke(Object query_function) {
        return invokeStatic(query_function);
    }
}
