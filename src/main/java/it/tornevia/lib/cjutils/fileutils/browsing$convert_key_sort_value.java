/*
 * Turns one partition entry [boolean nodes] into [keyword sorted-nodes]. A true key becomes :files
 * and a false key becomes :directories, and the nodes are sorted with node-comparator.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class browsing$convert_key_sort_value extends AFunction {

	/**
	 * Used as a function: any key other than true or false, such as null, maps to null.
	 */
	public static final AFn PARTITION_KEYS = (AFn) RT.map(Boolean.TRUE,
			RT.keyword(null, "files"), Boolean.FALSE,
			RT.keyword(null, "directories"));
	public static final Var SORT = RT.var("clojure.core", "sort");
	public static final Var NODE_COMPARATOR = RT.var(
			"it.tornevia.lib.cjutils.fileutils.browsing", "node-comparator");

	public Object invoke(Object partitioned) {
		return invokeStatic(partitioned);
	}

	public static Object invokeStatic(Object partitioned) {
		// Example: [true (f2 f1)] gives [:files (f1 f2)] when node-comparator orders f1 first.
		Object is_file = RT.nth(partitioned, 0, null);
		Object nodes = RT.nth(partitioned, 1, null);

		return Tuple.create(
				PARTITION_KEYS.invoke(is_file),
				((IFn) (SORT.getRawRoot())).invoke(
						NODE_COMPARATOR.getRawRoot(), nodes));
	}
}
