/*
 * Turns a zipper location into an absolute path string. It collects the nodes from the root to the
 * current one, joins their names with slashes, then makes sure there is a leading slash.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$current_path_from_zipper extends AFunction {
    public static final Var FORCE_ABSOLUTE_PATH = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "force-absolute-path");
    public static final Var PATH_FROM_NODES = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "path-from-nodes");
    public static final Var NODES_FROM_ROOT_TO_CURRENT = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "nodes-from-root-to-current");

    public static Object invokeStatic(Object zipper) {
        // The calls run inside out, so nodes-from-root-to-current runs first and
        // force-absolute-path runs last. For example, nodes named "", "a" and "b" join to "/a/b",
        // which already starts with a slash and is returned unchanged.
        return ((IFn)FORCE_ABSOLUTE_PATH.getRawRoot()).invoke(((IFn)PATH_FROM_NODES.getRawRoot()).invoke(((IFn)NODES_FROM_ROOT_TO_CURRENT.getRawRoot()).invoke(zipper)));
    }

    @Override
    public Object invoke(Object zipper) {
        return invokeStatic(zipper);
    }
}
