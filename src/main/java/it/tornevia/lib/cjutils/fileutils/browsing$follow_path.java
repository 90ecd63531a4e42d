/*
 * Walks a sequence of path components from the tree's root, descending one level per component.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$follow_path extends AFunction {
    public static final Var REDUCE = RT.var("clojure.core", "reduce");
    public static final Var FOLLOW_PATH_COMPONENT_OR_STOP = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "follow-path-component-or-stop");
    public static final Var TREE_ZIPPER = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "tree-zipper");
    public static final Var ROOT = RT.var("clojure.zip", "root");

    public static Object invokeStatic(Object zipper, Object xs) {
        // root extracts the root node and tree-zipper wraps it in a fresh location, so the walk
        // starts at the top whatever location is passed in. With no components, reduce returns
        // that root location. With ["a" "zz"] where zz is missing, the result is the location of
        // a.
        return ((IFn)REDUCE.getRawRoot()).invoke(FOLLOW_PATH_COMPONENT_OR_STOP.getRawRoot(), ((IFn)TREE_ZIPPER.getRawRoot()).invoke(((IFn)ROOT.getRawRoot()).invoke(zipper)), xs);
    }

    @Override
    public Object invoke(Object zipper, Object xs) {
        return invokeStatic(zipper, xs);
    }
}
