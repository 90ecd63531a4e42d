/*
 * Reads every row of an Android Cursor through an extractor and returns a fully realized sequence
 * of valid values while reporting progress. The cursor is wrapped as a lazy sequence, and a
 * notifier built from the callback and the row count fires as elements are unrolled. Invalid
 * values are then filtered out, and doall forces the whole chain.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.database.Cursor;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$valid_files_from_cursor extends AFunction {
    public static final Var CREATE_PROGRESS_NOTIFIER = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "create-progress-notifier");
    public static final Var DOALL = RT.var("clojure.core", "doall");
    public static final Var FILTER_OUT_INVALID_VALUES = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "filter-out-invalid-values");
    public static final Var FIRE_CALLBACK_WHILE_UNROLLING_SEQUENCE = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "fire-callback-while-unrolling-sequence");
    public static final Var LAZY_SEQ_FROM_CURSOR = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "lazy-seq-from-cursor");

    public static Object invokeStatic(Object cursor, Object callback, Object extractor) {
        // getCount is read before any row is consumed, so the notifier knows the total from the
        // start.
        Object notifier = ((IFn)CREATE_PROGRESS_NOTIFIER.getRawRoot()).invoke(callback, Integer.valueOf(((Cursor) cursor).getCount()));
        // doall makes all cursor reading happen inside this call; without it, rows would be read
        // lazily whenever the result is first walked.
        return ((IFn)DOALL.getRawRoot()).invoke(((IFn)FILTER_OUT_INVALID_VALUES.getRawRoot()).invoke(((IFn)FIRE_CALLBACK_WHILE_UNROLLING_SEQUENCE.getRawRoot()).invoke(((IFn)LAZY_SEQ_FROM_CURSOR.getRawRoot()).invoke(cursor, extractor), notifier)));
    }

    @Override
    public Object invoke(Object cursor, Object callback, Object extractor) {
        return invokeStatic(cursor, callback, extractor);
    }
}
