/*
 * Returns the element at index i of the tree view's "content" list; i is converted with
 * RT.intCast, and an index outside the list raises from List.get.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.RT;
import java.util.List;
import java.util.Map;

public final class treeviewadapter$get_item extends AFunction {

    public static Object invokeStatic(Object tree_view, Object i) {
        return ((List) ((Map) tree_view).get("content")).get(RT.intCast(i));
    }

    @Override
    public Object invoke(Object tree_view, Object i) {
        return invokeStatic(tree_view, i);
    }
}
