/*
 * Renders a zipper location as a plain java.util.HashMap with a "path" string and a "content"
 * value, so that callers outside Clojure can read it.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.HashMap;

public final class browsing$pure_java_view extends AFunction {
    public static final Var CURRENT_PATH_FROM_ZIPPER = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "current-path-from-zipper");
    public static final Var CREATE_JAVA_ELEMENTS = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "create-java-elements");
    public static final Var CHILDREN = RT.var("clojure.zip", "children");
    public static final Var HAS_USEFUL_PARENT_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "has-useful-parent?");

    public static Object invokeStatic(Object zipper) {
        // The path is computed once and used twice: as the "path" entry and as an argument to
        // create-java-elements.
        Object path = ((IFn)CURRENT_PATH_FROM_ZIPPER.getRawRoot()).invoke(zipper);
        HashMap view = new HashMap(2);
        view.put("path", path);
        // create-java-elements receives the path, the location's child nodes, and whether any
        // level above the location has siblings, as computed by has-useful-parent?.
        view.put("content", ((IFn)CREATE_JAVA_ELEMENTS.getRawRoot()).invoke(path, ((IFn)CHILDREN.getRawRoot()).invoke(zipper), ((IFn)HAS_USEFUL_PARENT_QMARK.getRawRoot()).invoke(zipper)));
        return view;
    }

    @Override
    public Object invoke(Object zipper) {
        return invokeStatic(zipper);
    }
}
