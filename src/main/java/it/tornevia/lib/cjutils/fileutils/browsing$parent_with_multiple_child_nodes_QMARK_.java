/*
 * Tells whether the location's parent has more than one child, that is, whether the location has
 * siblings.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$parent_with_multiple_child_nodes_QMARK_ extends AFunction {
    public static final Var UP = RT.var("clojure.zip", "up");
    public static final Var CHILDREN = RT.var("clojure.zip", "children");

    public static Object invokeStatic(Object zipper) {
        Object parent = ((IFn)UP.getRawRoot()).invoke(zipper);
        // At the root, up returns nil and the result is false. children counts this location too,
        // so a single sibling already gives a count of 2.
        return Boolean.valueOf((parent != null) && (RT.count(((IFn)CHILDREN.getRawRoot()).invoke(parent)) > 1));
    }

    @Override
    public Object invoke(Object zipper) {
        return invokeStatic(zipper);
    }
}
