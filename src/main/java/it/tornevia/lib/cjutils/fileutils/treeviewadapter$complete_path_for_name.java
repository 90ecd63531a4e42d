/*
 * Builds the full path for an entry name relative to the tree view's "path": the parent-directory
 * name moves up one level, and any other name is appended with exactly one slash between.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Map;

public final class treeviewadapter$complete_path_for_name extends AFunction {
    public static final Var PARENT_DIRECTORY_NAME = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "parent-directory-name");

    public static Object invokeStatic(Object tree_view, Object name) {
        String path = (String) ((Map) tree_view).get("path");
        if (Util.equiv(PARENT_DIRECTORY_NAME.getRawRoot(), name)) {
            int separator = path.lastIndexOf('/');
            // Examples: "/sdcard/Movies" goes up to "/sdcard"; "/sdcard" and a path with no slash
            // at all both go up to "/".
            return (separator <= 0) ? "/" : path.substring(0, separator);
        }
        // "/sdcard" with "a.mp4" gives "/sdcard/a.mp4", while "/" with "a.mp4" gives "/a.mp4".
        return path.endsWith("/") ? path + name : path + "/" + name;
    }

    @Override
    public Object invoke(Object tree_view, Object name) {
        return invokeStatic(tree_view, name);
    }
}
