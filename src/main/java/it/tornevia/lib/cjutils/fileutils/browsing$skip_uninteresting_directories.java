/*
 * Descends from a location through chains of directories that each hold exactly one subdirectory,
 * and stops at the first interesting one.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$skip_uninteresting_directories extends AFunction {
    public static final Var IS_AN_INTERESTING_DIRECTORY_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "is-an-interesting-directory?");
    public static final Var DOWN = RT.var("clojure.zip", "down");

    public static Object invokeStatic(Object zipper) {
        Object z = zipper;
        // The loop continues only on an exact Boolean.FALSE, and each step takes the first and
        // only child. Starting at a, where a holds only b and b holds only c, it stops at c if c
        // is interesting.
        while (((IFn)IS_AN_INTERESTING_DIRECTORY_QMARK.getRawRoot()).invoke(z) == Boolean.FALSE) {
            z = ((IFn)DOWN.getRawRoot()).invoke(z);
        }
        return z;
    }

    @Override
    public Object invoke(Object zipper) {
        return invokeStatic(zipper);
    }
}
