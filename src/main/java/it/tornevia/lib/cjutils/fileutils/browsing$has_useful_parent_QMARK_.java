/*
 * Reports whether any location on the way from this one up towards the root sits under a parent
 * with more than one child.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$has_useful_parent_QMARK_ extends AFunction {
    public static final Var UP = RT.var("clojure.zip", "up");
    public static final Var PARENT_WITH_MULTIPLE_CHILD_NODES_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "parent-with-multiple-child-nodes?");

    public static Object invokeStatic(Object zipper) {
        // The loop runs only while an up move exists, so the root itself is never tested and a
        // root zipper gives false at once.
        for (Object z = zipper; ((IFn)UP.getRawRoot()).invoke(z) != null; z = ((IFn)UP.getRawRoot()).invoke(z)) {
            // Only the exact Boolean.TRUE counts, which is the value
            // parent-with-multiple-child-nodes? produces through Boolean.valueOf.
            if (((IFn)PARENT_WITH_MULTIPLE_CHILD_NODES_QMARK.getRawRoot()).invoke(z) == Boolean.TRUE) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public Object invoke(Object zipper) {
        return invokeStatic(zipper);
    }
}
