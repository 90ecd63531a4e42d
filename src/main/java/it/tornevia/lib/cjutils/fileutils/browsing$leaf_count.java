/*
 * Counts the non-branch locations in a depth-first walk that starts at zipper.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$leaf_count extends AFunction {
    public static final Var END_QMARK = RT.var("clojure.zip", "end?");
    public static final Var NEXT = RT.var("clojure.zip", "next");
    public static final Var BRANCH_QMARK = RT.var("clojure.zip", "branch?");

    public static Object invokeStatic(Object zipper) {
        long count = 0;
        // next visits locations depth-first and returns an end location after the last one, which
        // end? detects. For a tree made of a root, directory a holding files x and y, and file z,
        // the count is 3.
        for (Object z = zipper; !RT.booleanCast(((IFn)END_QMARK.getRawRoot()).invoke(z)); z = ((IFn)NEXT.getRawRoot()).invoke(z)) {
            if (!RT.booleanCast(((IFn)BRANCH_QMARK.getRawRoot()).invoke(z))) {
                count++;
            }
        }
        return Long.valueOf(count);
    }

    @Override
    public Object invoke(Object zipper) {
        return invokeStatic(zipper);
    }
}
