/*
 * Gives the number shown for a directory node: -1 for the parent-directory entry, otherwise the
 * leaf count of a zipper over the node.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public final class browsing$count_file_elements_in_tree extends AFunction {

	public static final Var PARENT_DIRECTORY_NAME = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing", "parent-directory-name");
	/**
	 * Sentinel count; the parent entry carries it so it can be told apart from real folders, which
	 * never count below zero.
	 */
	public static final Object ROOT_COUNT = -1L;
	public static final Var LEAF_COUNT = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing", "leaf-count");
	public static final Var TREE_ZIPPER = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing", "tree-zipper");

	public Object invoke(Object node) {
		return invokeStatic(node);
	}

	public static Object invokeStatic(Object node) {
		Object title = RT.nth(node, 0, null);

		RT.nth(node, 1, null);
		// Util.equiv compares by value, so a name equal to parent-directory-name is treated as the
		// parent even if it is a different object.
		return Util.equiv(title, PARENT_DIRECTORY_NAME.getRawRoot()) ? ROOT_COUNT
				: ((IFn) LEAF_COUNT.getRawRoot()).invoke(((IFn) TREE_ZIPPER
						.getRawRoot()).invoke(node));
	}
}
