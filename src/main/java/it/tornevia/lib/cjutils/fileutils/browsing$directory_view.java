/*
 * Produces the Java view of one directory. The path string is split into sanitized components,
 * those components are followed from the tree's root, and pure-java-view renders the location that
 * was reached.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$directory_view extends AFunction {
    public static final Var PURE_JAVA_VIEW = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "pure-java-view");
    public static final Var FOLLOW_PATH = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "follow-path");
    public static final Var SANITIZED_PATH_COMPONENTS = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "sanitized-path-components");

    public static Object invokeStatic(Object tree_data, Object path) {
        // A nil, "" or "/" path gives the root's view. A component with no matching child stops
        // the walk at the deepest match, so an unknown path yields the view of its nearest
        // existing ancestor rather than an error.
        return ((IFn)PURE_JAVA_VIEW.getRawRoot()).invoke(((IFn)FOLLOW_PATH.getRawRoot()).invoke(tree_data, ((IFn)SANITIZED_PATH_COMPONENTS.getRawRoot()).invoke(path)));
    }

    @Override
    public Object invoke(Object tree_data, Object path) {
        return invokeStatic(tree_data, path);
    }
}
