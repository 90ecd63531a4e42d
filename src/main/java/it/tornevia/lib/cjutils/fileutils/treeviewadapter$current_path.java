/*
 * Returns the value under the string key "path" of the tree view map, or null when that key is
 * absent.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import java.util.Map;

public final class treeviewadapter$current_path extends AFunction {

    public static Object invokeStatic(Object tree_view) {
        return ((Map) tree_view).get("path");
    }

    @Override
    public Object invoke(Object tree_view) {
        return invokeStatic(tree_view);
    }
}
