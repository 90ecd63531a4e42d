/*
 * Builds the options map for a MediaStore file query and hands it to a caller-supplied query
 * function. The projection asks for the id, data path and title columns. The selection matches
 * data paths containing a dot and rows whose size is above a minimum. When no minimum is given,
 * the one-argument form passes 10240 bytes.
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

public final class browsing$all_files_cursor extends AFunction {

	public static final Var ALL_FILES_CURSOR = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing", "all-files-cursor");
	/**
	 * Default minimum size in bytes, used by the one-argument form; the size test is strict, so
	 * files of exactly 10240 are left out.
	 */
	public static final Object MIN_FILE_SIZE = 10240L;
	public static final Keyword PROJECTION = RT
			.keyword(null, "projection");
	public static final Var INTO_ARRAY = RT
			.var("clojure.core", "into-array");
	public static final Keyword LEGACY_SELECTION = RT
			.keyword(null, "legacy-selection");
	public static final Var STR = RT.var("clojure.core", "str");
	public static final Keyword SELECTION = RT
			.keyword(null, "selection");
	public static final Keyword SELECTION_ARGS = RT
			.keyword(null, "selection-args");
	/**
	 * The single bound argument for the ? placeholder in the selection, a LIKE pattern that needs
	 * a dot somewhere in the path.
	 */
	public static final AFn DEFAULT_ARGS = (AFn) Tuple
			.create("%.%");

	public Object invoke(Object query_function) {
		return invokeStatic(query_function);
	}

	public Object invoke(Object query_function, Object min_size) {
		return invokeStatic(query_function, min_size);
	}

	/**
	 * Calls back through the var instead of the static method directly, so a redefinition of
	 * all-files-cursor is honoured.
	 */
	public static Object invokeStatic(Object query_function) {
		return ((IFn) (ALL_FILES_CURSOR.getRawRoot())).invoke(query_function,
				MIN_FILE_SIZE);
	}

	public static Object invokeStatic(Object query_function, Object min_size) {
		// into-array infers String[] from the elements, which matches the cast
		// android-mediastore-query applies to :projection.
		return ((IFn)
				query_function).invoke(RT
				.mapUniqueKeys(PROJECTION,
						((IFn) (
								INTO_ARRAY
										.getRawRoot()))
								.invoke(Tuple
										.create(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE)),
						LEGACY_SELECTION,
						((IFn) (
								STR
										.getRawRoot()))
								.invoke(MediaStore.MediaColumns.DATA, " LIKE \"%.%\" AND ", MediaStore.MediaColumns.SIZE, " > ", min_size),
						SELECTION,
						((IFn) (
								STR
										.getRawRoot()))
								.invoke(MediaStore.MediaColumns.DATA, " LIKE ? AND ", MediaStore.MediaColumns.SIZE, " > ", min_size),
						SELECTION_ARGS,
						DEFAULT_ARGS));
	}
}
