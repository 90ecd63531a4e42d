/*
 * Converts a [name subtree] directory node into a two-entry HashMap with "name" and "count". The
 * count comes from count-file-elements-in-tree, which returns -1 for the parent-directory entry.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.HashMap;

public final class browsing$clojure_to_java_dir_node_representation extends AFunction {

	public static final Var COUNT_FILE_ELEMENTS_IN_TREE = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing", "count-file-elements-in-tree");

	public Object invoke(Object path, Object node) {
		return invokeStatic(path, node);
	}

	public static Object invokeStatic(Object path, Object node) {
		// The node is a map entry or pair; only its first item, the name, goes into the map.
		Object name = RT.nth(node, 0, null);

		RT.nth(node, 1, null);

		HashMap elements = new HashMap(2);

		elements.put("name", name);
		// The whole node, not just its subtree, goes to the counter, which checks the name to spot
		// the parent entry.
		elements.put("count", ((IFn) COUNT_FILE_ELEMENTS_IN_TREE
				.getRawRoot()).invoke(node));
		return elements;
	}
}
