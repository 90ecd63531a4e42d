/*
 * Returns a query function with the activity and volume name already bound, so a caller supplies
 * only the options.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$create_mediastore_query_function extends AFunction {

	public static final Var PARTIAL = RT
			.var("clojure.core", "partial");
	public static final Var ANDROID_MEDIASTORE_QUERY = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing", "android-mediastore-query");

	public Object invoke(Object activity, Object bucket) {
		return invokeStatic(activity, bucket);
	}

	public static Object invokeStatic(Object activity, Object bucket) {
		// Calling the result with opts runs android-mediastore-query(activity, bucket, opts).
		return ((IFn) PARTIAL.getRawRoot()).invoke(
				ANDROID_MEDIASTORE_QUERY.getRawRoot(), activity, bucket);
	}
}
