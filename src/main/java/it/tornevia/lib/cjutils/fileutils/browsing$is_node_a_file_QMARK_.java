/*
 * Classifies a tree node as a file when tree-zipper-is-branch? returns nil or false for it.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$is_node_a_file_QMARK_ extends AFunction {
    public static final Var TREE_ZIPPER_IS_BRANCH_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "tree-zipper-is-branch?");

    public static Object invokeStatic(Object node) {
        Object branch = ((IFn)TREE_ZIPPER_IS_BRANCH_QMARK.getRawRoot()).invoke(node);
        // Any other value counts as a branch because it is truthy in Clojure terms. The result is
        // that Clojure negation, and it is always a Boolean.
        return Boolean.valueOf(!(branch != null && branch != Boolean.FALSE));
    }

    @Override
    public Object invoke(Object node) {
        return invokeStatic(node);
    }
}
