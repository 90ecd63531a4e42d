/*
 * Builds the Java list shown for one directory level. It splits the children into sorted files and
 * directories, then appends the optional parent entry, then the directory maps and last the file
 * maps. All three adders write into the same Vector, so the call order sets the display order.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Vector;

public final class browsing$create_java_elements extends AFunction {

	public static final Var SORTED_PARTITIONING_OF_FILES_AND_DIRECTORIES = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing",
					"sorted-partitioning-of-files-and-directories");
	public static final Var IS_SEQ = RT.var("clojure.core", "seq?");
	public static final Var SEQ = RT.var("clojure.core", "seq");
	public static final Keyword FILES = RT
			.keyword(null, "files");
	public static final Keyword DIRECTORIES = RT
			.keyword(null, "directories");
	public static final Var ADD_JAVA_PARENT_ELEMENT_IF_NOT_ROOT = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing",
					"add-java-parent-element-if-not-root");
	public static final Var ADD_JAVA_DIRECTORY_ELEMENTS = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing",
					"add-java-directory-elements");
	public static final Var ADD_JAVA_FILE_ELEMENTS = RT.var(
			"it.tornevia.lib.cjutils.fileutils.browsing",
			"add-java-file-elements");

	public Object invoke(Object path, Object children_nodes, Object has_parent) {
		return invokeStatic(path, children_nodes, has_parent);
	}

	public static Object invokeStatic(Object path, Object children_nodes, Object has_parent) {
		// The result is read as a map with :files and :directories keys; a seq of alternating keys
		// and values is folded into a map first.
		Object partitioned = ((IFn) (SORTED_PARTITIONING_OF_FILES_AND_DIRECTORIES
				.getRawRoot())).invoke(children_nodes);
		Object isSeq = ((IFn) (IS_SEQ.getRawRoot())).invoke(partitioned);
		if ((isSeq != null) && (isSeq != Boolean.FALSE)) {
			partitioned = PersistentHashMap.create((ISeq) ((IFn) (SEQ
					.getRawRoot())).invoke(partitioned));
		}
		// A missing side gives null, which the adders below treat as no elements.
		Object files = RT.get(partitioned, FILES, null);
		Object folders = RT.get(partitioned, DIRECTORIES, null);

		// Capacity is the child count; the parent entry adds one beyond it, and the Vector grows
		// as needed.
		Object java_content = new Vector(RT.count(children_nodes));

		((IFn) ADD_JAVA_PARENT_ELEMENT_IF_NOT_ROOT.getRawRoot()).invoke(
				java_content, path, has_parent);
		((IFn) ADD_JAVA_DIRECTORY_ELEMENTS.getRawRoot()).invoke(java_content,
				path, folders);
		((IFn) ADD_JAVA_FILE_ELEMENTS.getRawRoot()).invoke(java_content,
				path, files);

		// Returns the filled Vector: parent, then directories, then files, each group in
		// node-comparator order.
		return java_content;
	}
}
