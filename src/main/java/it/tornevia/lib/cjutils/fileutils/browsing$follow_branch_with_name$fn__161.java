/*
 * Predicate for some: returns the child location itself when the first element of its node equals
 * the captured name, otherwise nil.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public final class browsing$follow_branch_with_name$fn__161 extends AFunction {
    public static final Var NODE = RT.var("clojure.zip", "node");

    final Object name;

    public browsing$follow_branch_with_name$fn__161(Object name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object child) {
        // Returning the location rather than true lets some hand back the matching child directly.
        // Util.equiv compares by value, as Clojure's = does.
        return Util.equiv(this.name, RT.nth(((IFn)NODE.getRawRoot()).invoke(child), 0)) ? child : null;
    }
}
