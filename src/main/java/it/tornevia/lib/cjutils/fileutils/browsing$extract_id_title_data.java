/*
 * Reads the cursor's current row into a map of :id (column 0, read as a Long), :data (column 1)
 * and :title (column 2).
 */
package it.tornevia.lib.cjutils.fileutils;

import android.database.Cursor;
import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class browsing$extract_id_title_data extends AFunction {

    public static final Keyword ID = RT.keyword(null, "id");
    public static final Keyword DATA = RT.keyword(null, "data");
    public static final Keyword TITLE = RT.keyword(null, "title");

    public static Object invokeStatic(Object cursor) {
        Cursor c = (Cursor) cursor;
        // Columns are read by position, so the query behind the cursor must project id, data and
        // title in that order. The cursor must already be positioned on a row.
        return RT.mapUniqueKeys(ID, Long.valueOf(c.getLong(0)), DATA, c.getString(1), TITLE, c.getString(2));
    }

    @Override
    public Object invoke(Object cursor) {
        return invokeStatic(cursor);
    }
}
