/*
 * Wraps a single file node as a Java map and appends it to the shared list captured at
 * construction. It does the same job as the directory adder but converts with the file
 * representation.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.List;

public final class browsing$add_java_file_elements$fn__213 extends AFunction {

	/**
	 * The var's root is looked up on each call, so a redefinition is picked up without rebuilding
	 * this object.
	 */
	public static final Var CLOJURE_TO_JAVA_FILE_NODE_REPRESENTATION = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing", "clojure-to-java-file-node-representation");

	/**
	 * The mutable java.util.List being filled, shared with the caller.
	 */
	Object java_content;
	Object path;

	public browsing$add_java_file_elements$fn__213(Object java_content, Object path) {
		this.java_content = java_content;
		this.path = path;
	}

	/**
	 * Only the side effect matters here; the Boolean from List.add is dropped by the caller's
	 * dorun.
	 */
	public Object invoke(Object node) {
		return java.lang.Boolean.valueOf(((List) this.java_content).add(((IFn) (CLOJURE_TO_JAVA_FILE_NODE_REPRESENTATION
				.getRawRoot()))
				.invoke(this.path, node)));
	}
}
