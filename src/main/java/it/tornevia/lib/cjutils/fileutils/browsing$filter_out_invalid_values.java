/*
 * Lazily keeps only the entries that entry-has-data-and-is-useful? accepts, meaning entries with a
 * non-nil :data value that useful-file? also accepts.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$filter_out_invalid_values extends AFunction {
    public static final Var FILTER = RT.var("clojure.core", "filter");
    public static final Var ENTRY_HAS_DATA_AND_IS_USEFUL_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "entry-has-data-and-is-useful?");

    public static Object invokeStatic(Object entries) {
        // The predicate is read from its var once per call, when the filter is created. Nothing is
        // tested until the returned sequence is consumed.
        return ((IFn)FILTER.getRawRoot()).invoke(ENTRY_HAS_DATA_AND_IS_USEFUL_QMARK.getRawRoot(), entries);
    }

    @Override
    public Object invoke(Object entries) {
        return invokeStatic(entries);
    }
}
