/*
 * Appends one directory map per element to the given list. It runs the function above over every
 * element and forces it at once, since a lazy map alone would never perform the adds.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$add_java_directory_elements extends AFunction {

	public static final Var DORUN = RT.var("clojure.core", "dorun");
	public static final Var MAP = RT.var("clojure.core", "map");

	/**
	 * Delegates to invokeStatic so static callers and IFn callers share one path.
	 */
	public Object invoke(Object java_content, Object path, Object elements) {
		return invokeStatic(java_content, path, elements);
	}

	/**
	 * dorun realises every step of the lazy map and returns nil. An empty or null elements adds
	 * nothing.
	 */
	public static Object invokeStatic(Object java_content, Object path, Object elements) {
		return ((IFn) (DORUN.getRawRoot()))
				.invoke(((IFn) (MAP.getRawRoot())).invoke(new browsing$add_java_directory_elements$fn__217(
						java_content, path), elements));
	}
}
