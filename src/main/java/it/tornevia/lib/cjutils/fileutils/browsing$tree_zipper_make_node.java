/*
 * Rebuilds a branch node after zipper edits by keeping the node's name and pouring the new
 * children, given as key/value pairs, into a fresh map. Duplicate names collapse, and the last one
 * wins.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class browsing$tree_zipper_make_node extends AFunction {
    public static final Var INTO = RT.var("clojure.core", "into");

    public static Object invokeStatic(Object node, Object xchild) {
        return Tuple.create(RT.nth(node, 0), ((IFn)INTO.getRawRoot()).invoke(PersistentArrayMap.EMPTY, xchild));
    }

    @Override
    public Object invoke(Object node, Object xchild) {
        return invokeStatic(node, xchild);
    }
}
