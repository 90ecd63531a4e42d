/*
 * Builds a slash-separated path from each node's first element, its name. Nodes named "", "a" and
 * "b" give "/a/b". No leading slash is added otherwise, and empty input gives an empty string.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$path_from_nodes extends AFunction {
    public static final Var JOIN = RT.var("clojure.string", "join");
    public static final Var MAP = RT.var("clojure.core", "map");
    public static final Var FIRST = RT.var("clojure.core", "first");

    public static Object invokeStatic(Object nodes) {
        return ((IFn)JOIN.getRawRoot()).invoke("/", ((IFn)MAP.getRawRoot()).invoke(FIRST.getRawRoot(), nodes));
    }

    @Override
    public Object invoke(Object nodes) {
        return invokeStatic(nodes);
    }
}
