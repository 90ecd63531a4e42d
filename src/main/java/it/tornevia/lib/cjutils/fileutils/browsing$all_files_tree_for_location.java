/*
 * Runs an all-files MediaStore query for one location and builds a file tree from the rows. The
 * cursor is opened here and closed in a finally block, so it is released even when building the
 * tree throws.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.database.Cursor;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$all_files_tree_for_location extends AFunction {

	public static final Var ALL_FILES_CURSOR = RT.var(
			"it.tornevia.lib.cjutils.fileutils.browsing", "all-files-cursor");
	public static final Var CREATE_MEDIASTORE_QUERY_FUNCTION = RT.var(
			"it.tornevia.lib.cjutils.fileutils.browsing",
			"create-mediastore-query-function");
	/**
	 * Passed as the minimum size, so every file with a size above zero qualifies, instead of the
	 * 10240-byte default.
	 */
	public static final Object ZERO = 0L;
	public static final Var TREE_FROM_FILES_SEQ = RT.var(
			"it.tornevia.lib.cjutils.fileutils.browsing",
			"tree-from-files-seq");
	public static final Var VALID_FILES_FROM_CURSOR = RT.var(
			"it.tornevia.lib.cjutils.fileutils.browsing",
			"valid-files-from-cursor");
	public static final Var EXTRACT_ID_TITLE_DATA = RT.var(
			"it.tornevia.lib.cjutils.fileutils.browsing",
			"extract-id-title-data");

	public Object invoke(Object context, Object location, Object callback) {
		return invokeStatic(context, location, callback);
	}

	public static Object invokeStatic(Object context, Object location,
			Object callback) {
		// The query function is partial(android-mediastore-query, context, location), and
		// all-files-cursor supplies the remaining options map.
		Object cursor = ((IFn) (ALL_FILES_CURSOR.getRawRoot())).invoke((
				(IFn) CREATE_MEDIASTORE_QUERY_FUNCTION.getRawRoot()).invoke(context, location),
				ZERO);
		try {
			// Rows are filtered and mapped by extract-id-title-data, with callback passed along,
			// and the result is then turned into a tree.
			return ((IFn) (TREE_FROM_FILES_SEQ.getRawRoot())).invoke(
					((IFn) (VALID_FILES_FROM_CURSOR.getRawRoot())).invoke(
							cursor, callback,
							EXTRACT_ID_TITLE_DATA.getRawRoot()));
		} finally {
			((Cursor) cursor).close();
		}
	}
}
