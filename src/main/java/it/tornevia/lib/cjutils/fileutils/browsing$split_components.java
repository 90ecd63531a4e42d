/*
 * Splits a path into its component names on a separator, "/" by default, and drops a leading empty
 * piece.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.regex.Pattern;

public final class browsing$split_components extends AFunction {
    public static final Var SPLIT_COMPONENTS = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "split-components");

    public static final Var SPLIT = RT.var("clojure.string", "split");
    public static final Var VEC = RT.var("clojure.core", "vec");

    public static Object invokeStatic(Object x) {
        // The one-argument form goes through the var and reaches the two-argument arity below,
        // with "/" as the separator.
        return ((IFn)SPLIT_COMPONENTS.getRawRoot()).invoke(x, "/");
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }

    public static Object invokeStatic(Object x, Object s) {
        // Pattern.quote makes the separator literal, so a separator such as "." splits only on
        // dots rather than on any character.
        Object components = ((IFn)SPLIT.getRawRoot()).invoke(x, Pattern.compile(Pattern.quote((String) s)));
        // A path that starts with the separator splits to a leading "", which is dropped and the
        // rest turned into a vector. "/a/b" gives ["a" "b"], while "a/b" is returned as split
        // produced it.
        return Util.equiv("", RT.first(components)) ? ((IFn)VEC.getRawRoot()).invoke(RT.next(components)) : components;
    }

    @Override
    public Object invoke(Object x, Object s) {
        return invokeStatic(x, s);
    }
}
