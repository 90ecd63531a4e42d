/*
 * Runs a ContentResolver query on the MediaStore files table of the named volume. Options can come
 * as a map or as a seq of alternating keys and values. The results are ordered by the data path
 * column.
 */
package it.tornevia.lib.cjutils.fileutils;

import android.content.Context;
import android.provider.MediaStore;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$android_mediastore_query extends AFunction {

	public static final Var IS_SEQ = RT.var("clojure.core", "seq?");
	public static final Var SEQ = RT.var("clojure.core", "seq");
	public static final Keyword PROJECTION = RT
			.keyword(null, "projection");

	public static final Keyword SELECTION = RT
			.keyword(null, "selection");
	public static final Keyword SELECTION_ARGS = RT
			.keyword(null, "selection-args");
	public static final Var INTO_ARRAY = RT
			.var("clojure.core", "into-array");
	public static final Object STRING_CLASS = RT
			.classForName("java.lang.String");

	public Object invoke(Object activity, Object bucket, Object options) {
		return invokeStatic(activity, bucket, options);
	}

	public static Object invokeStatic(Object activity, Object bucket,
			Object options) {
		// Keyword-argument style: a seq such as (:projection p :selection s) is folded into a hash
		// map before the lookups.
		Object isSeq = ((IFn) (IS_SEQ.getRawRoot())).invoke(options);
		if ((isSeq != null) && (isSeq != Boolean.FALSE)) {
			options = PersistentHashMap.create((ISeq) ((IFn) (SEQ
					.getRawRoot())).invoke(options));
		}

		// A missing key gives null; a null projection or selection is passed straight to the
		// resolver.
		Object projection = RT.get(options, PROJECTION, null);
		Object selection = RT.get(options, SELECTION, null);
		Object selection_arguments = RT.get(options, SELECTION_ARGS, null);

		// Whatever is under :projection must already be a String[], because the cast would fail on
		// a vector.
		return ((Context) activity).getContentResolver().query(
				MediaStore.Files.getContentUri((String) bucket),
				(String[]) projection,
				(String) selection,
				(String[]) ((IFn) INTO_ARRAY.getRawRoot()).invoke(
						STRING_CLASS, selection_arguments),
				MediaStore.MediaColumns.DATA);
	}
}
