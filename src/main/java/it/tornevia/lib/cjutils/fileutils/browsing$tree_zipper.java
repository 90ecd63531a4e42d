/*
 * Builds a clojure.zip zipper over [name, content] vector nodes, wiring in the branch test,
 * children accessor and node constructor defined alongside it. Branch nodes hold a map of
 * children, and leaves hold a file map with :data.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$tree_zipper extends AFunction {
    public static final Var ZIPPER = RT.var("clojure.zip", "zipper");
    public static final Var TREE_ZIPPER_IS_BRANCH_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "tree-zipper-is-branch?");
    public static final Var TREE_ZIPPER_CHILDRENS_SEQ_FROM_BRANCH = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "tree-zipper-childrens-seq-from-branch");
    public static final Var TREE_ZIPPER_MAKE_NODE = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "tree-zipper-make-node");

    public static Object invokeStatic(Object root_node) {
        // zipper takes its arguments in a fixed order: branch predicate, children function,
        // make-node function, then the root.
        return ((IFn)ZIPPER.getRawRoot()).invoke(TREE_ZIPPER_IS_BRANCH_QMARK.getRawRoot(), TREE_ZIPPER_CHILDRENS_SEQ_FROM_BRANCH.getRawRoot(), TREE_ZIPPER_MAKE_NODE.getRawRoot(), root_node);
    }

    @Override
    public Object invoke(Object root_node) {
        return invokeStatic(root_node);
    }
}
