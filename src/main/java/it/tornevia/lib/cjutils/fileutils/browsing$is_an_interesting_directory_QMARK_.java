/*
 * Decides whether a directory location should be shown instead of being skipped over.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$is_an_interesting_directory_QMARK_ extends AFunction {
    public static final Var CHILDREN = RT.var("clojure.zip", "children");
    public static final Var IS_NODE_A_FILE_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "is-node-a-file?");

    public static Object invokeStatic(Object zipper) {
        Object children = ((IFn)CHILDREN.getRawRoot()).invoke(zipper);
        // A directory is interesting unless it has exactly one child and that child is itself a
        // directory. Zero children, two or more children, or a single file child all give true. A
        // folder holding only one subfolder gives false.
        return Boolean.valueOf((RT.count(children) != 1) || (((IFn)IS_NODE_A_FILE_QMARK.getRawRoot()).invoke(RT.first(children)) == Boolean.TRUE));
    }

    @Override
    public Object invoke(Object zipper) {
        return invokeStatic(zipper);
    }
}
