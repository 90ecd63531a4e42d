/*
 * Adds a parent-directory entry to the list when the has_parent flag is truthy in Clojure terms.
 * The entry is built as the pair [parent-directory-name, {}] and passed through the directory
 * converter. The converter counts that name as -1, so the entry is marked as a parent rather than
 * a real folder.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.List;

public final class browsing$add_java_parent_element_if_not_root extends AFunction {

	public static final Var CLOJURE_TO_JAVA_DIR_NODE_REPRESENTATION = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing", "clojure-to-java-dir-node-representation");
	public static final Var PARENT_DIRECTORY_NAME = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing",
					"parent-directory-name");

	/**
	 * Forwards to invokeStatic.
	 */
	public Object invoke(Object java_content, Object path, Object has_parent) {
		return invokeStatic(java_content, path, has_parent);
	}

	public static Object invokeStatic(Object java_content, Object path, Object has_parent) {
		// Clojure truthiness: only null and Boolean.FALSE skip the add, and any other value, even
		// 0 or "", adds the entry.
		if ((has_parent != null) && (has_parent != Boolean.FALSE)) {
			// The empty map stands in as the child tree, so the entry has no children to count.
			return java.lang.Boolean.valueOf(((List) java_content)
					.add(((IFn) (CLOJURE_TO_JAVA_DIR_NODE_REPRESENTATION
							.getRawRoot())).invoke(path,
							Tuple.create(PARENT_DIRECTORY_NAME.getRawRoot(), PersistentArrayMap.EMPTY))));
		}
		// With no parent, nothing is added and the method returns null instead of a Boolean.
		return null;
	}
}
