/*
 * Does the same row-to-map extraction as extract-id-title-data and adds a :supported entry
 * computed from the file's path.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.database.Cursor;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$extract_id_title_data_supported extends AFunction {
    public static final Var SUPPORTED_FILE = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "supported-file");
    public static final Var MIME_FROM_PATH = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "mime-from-path");

    public static final Keyword ID = RT.keyword(null, "id");
    public static final Keyword DATA = RT.keyword(null, "data");
    public static final Keyword TITLE = RT.keyword(null, "title");
    public static final Keyword SUPPORTED = RT.keyword(null, "supported");

    public static Object invokeStatic(Object cursor) {
        Cursor c = (Cursor) cursor;
        // Column 1 is read once and used twice: as the :data value and as the input to the MIME
        // lookup.
        String data = c.getString(1);
        // mime-from-path guesses the content type from the name alone, and supported-file judges
        // that type. For example, "/x/page.html" gives "text/html", while a name with no known
        // extension gives a null type.
        return RT.mapUniqueKeys(ID, Long.valueOf(c.getLong(0)), DATA, data, TITLE, c.getString(2),
                SUPPORTED, ((IFn)SUPPORTED_FILE.getRawRoot()).invoke(((IFn)MIME_FROM_PATH.getRawRoot()).invoke(data)));
    }

    @Override
    public Object invoke(Object cursor) {
        return invokeStatic(cursor);
    }
}
