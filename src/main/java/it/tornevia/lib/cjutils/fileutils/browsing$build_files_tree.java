/*
 * Folds a sequence of [path node] entries into one nested map, starting from an empty map.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$build_files_tree extends AFunction {

	public static final Var REDUCE = RT.var("clojure.core", "reduce");

	public Object invoke(Object entries) {
		return invokeStatic(entries);
	}

	public static Object invokeStatic(Object entries) {
		// With null or empty entries, reduce returns the empty map unchanged.
		return ((IFn) (REDUCE.getRawRoot())).invoke(new browsing$build_files_tree$fn__166(),
				PersistentArrayMap.EMPTY,
				entries);
	}
}
