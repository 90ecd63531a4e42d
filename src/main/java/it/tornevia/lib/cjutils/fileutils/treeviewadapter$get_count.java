/*
 * Counts the entries of the tree view as the size of the List stored under "content", boxed as an
 * Integer; a "content" list must be present.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import java.util.List;
import java.util.Map;

public final class treeviewadapter$get_count extends AFunction {

    public static Object invokeStatic(Object tree_view) {
        return Integer.valueOf(((List) ((Map) tree_view).get("content")).size());
    }

    @Override
    public Object invoke(Object tree_view) {
        return invokeStatic(tree_view);
    }
}
