/*
 * Decides whether a cursor entry map is worth keeping. The entry must carry a non-nil :data value,
 * and that value must pass useful-file?.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$entry_has_data_and_is_useful_QMARK_ extends AFunction {
    public static final Var ENTRY_HAS_DATA_FIELD_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "entry-has-data-field?");
    public static final Var USEFUL_FILE_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "useful-file?");

    public static final Keyword DATA = RT.keyword(null, "data");

    public static Object invokeStatic(Object entry) {
        Object hasData = ((IFn)ENTRY_HAS_DATA_FIELD_QMARK.getRawRoot()).invoke(entry);
        // This short-circuits like Clojure's and. When the data check gives Boolean.FALSE, that
        // value is returned and useful-file? is never called, so this function never passes it a
        // nil :data.
        return (hasData != null && hasData != Boolean.FALSE) ? ((IFn)USEFUL_FILE_QMARK.getRawRoot()).invoke(RT.get(entry, DATA)) : hasData;
    }

    @Override
    public Object invoke(Object entry) {
        return invokeStatic(entry);
    }
}
