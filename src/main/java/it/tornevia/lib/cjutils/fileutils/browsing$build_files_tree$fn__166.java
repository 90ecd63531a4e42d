/*
 * Reducing step that places one [path node] entry into a nested map at the path's components.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$build_files_tree$fn__166 extends AFunction {

	public static final Var ASSOC_IN = RT.var("clojure.core", "assoc-in");
	public static final Var SPLIT_COMPONENTS = RT
			.var("it.tornevia.lib.cjutils.fileutils.browsing",
					"split-components");

	public Object invoke(Object tree, Object entry) {
		// Destructures the entry; a shorter entry gives null for the missing parts.
		Object path = RT.nth(entry, 0, null);
		Object node = RT.nth(entry, 1, null);

		// assoc-in creates missing levels as maps. If split-components yields ["a" "b"], an empty
		// tree becomes {"a" {"b" node}}, and a later entry with the same path replaces the node.
		return ((IFn)

				(ASSOC_IN.getRawRoot()))

				.invoke(tree, ((IFn)
						(SPLIT_COMPONENTS.getRawRoot()))

						.invoke(path), node);
	}
}
