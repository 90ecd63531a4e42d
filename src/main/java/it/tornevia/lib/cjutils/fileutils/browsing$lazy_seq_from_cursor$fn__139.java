/*
 * Body of one lazy-seq step. It advances the cursor and, if a row is there, conses the extracted
 * row onto the next lazy step.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.database.Cursor;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$lazy_seq_from_cursor$fn__139 extends AFunction {
    public static final Var LAZY_SEQ_FROM_CURSOR = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "lazy-seq-from-cursor");

    /**
     * Every step moves this same cursor object, so the cursor must stay open until the sequence
     * has been fully realized.
     */
    final Object cursor;
    final Object extract_cursor_data;

    public browsing$lazy_seq_from_cursor$fn__139(Object cursor, Object extract_cursor_data) {
        this.cursor = cursor;
        this.extract_cursor_data = extract_cursor_data;
    }

    @Override
    public Object invoke() {
        // moveToNext returns false after the last row, which ends the sequence with nil. The
        // recursive call only builds an unrealized LazySeq, so no further row is read here.
        if (((Cursor) this.cursor).moveToNext()) {
            return RT.cons(((IFn) this.extract_cursor_data).invoke(this.cursor),
                    ((IFn)LAZY_SEQ_FROM_CURSOR.getRawRoot()).invoke(this.cursor, this.extract_cursor_data));
        }
        return null;
    }
}
