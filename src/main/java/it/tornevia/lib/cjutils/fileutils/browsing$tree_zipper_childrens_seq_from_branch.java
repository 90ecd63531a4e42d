/*
 * Supplies the zipper's children as a seq over a branch node's second slot; for a map, each entry
 * is itself a [name, node] pair, and an empty map yields nil.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class browsing$tree_zipper_childrens_seq_from_branch extends AFunction {

    public static Object invokeStatic(Object node) {
        return RT.seq(RT.nth(node, 1));
    }

    @Override
    public Object invoke(Object node) {
        return invokeStatic(node);
    }
}
