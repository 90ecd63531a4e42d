/*
 * Wraps a cursor as a lazy sequence of extracted rows. No row is read until the sequence is first
 * walked, and each element reads exactly one row.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.LazySeq;

public final class browsing$lazy_seq_from_cursor extends AFunction {

    public static Object invokeStatic(Object cursor, Object extract_cursor_data) {
        return new LazySeq(new browsing$lazy_seq_from_cursor$fn__139(cursor, extract_cursor_data));
    }

    @Override
    public Object invoke(Object cursor, Object extract_cursor_data) {
        return invokeStatic(cursor, extract_cursor_data);
    }
}
