/*
 * Lists the nodes from the tree root down to the current location, including the current one.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$nodes_from_root_to_current extends AFunction {
    public static final Var CONJ = RT.var("clojure.core", "conj");
    public static final Var VEC = RT.var("clojure.core", "vec");
    public static final Var PATH = RT.var("clojure.zip", "path");
    public static final Var NODE = RT.var("clojure.zip", "node");

    public static Object invokeStatic(Object zipper) {
        // zip/path gives the ancestors root-first but leaves out the current node, so that node is
        // appended. vec makes conj add at the end, where conj on a seq would prepend. At the root
        // the path is empty and the result holds only the root node.
        return ((IFn)CONJ.getRawRoot()).invoke(((IFn)VEC.getRawRoot()).invoke(((IFn)PATH.getRawRoot()).invoke(zipper)), ((IFn)NODE.getRawRoot()).invoke(zipper));
    }

    @Override
    public Object invoke(Object zipper) {
        return invokeStatic(zipper);
    }
}
