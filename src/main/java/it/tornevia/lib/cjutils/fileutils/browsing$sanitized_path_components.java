/*
 * Converts a path string into the sequence of component names that follow-path expects.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public final class browsing$sanitized_path_components extends AFunction {
    public static final Var SPLIT_COMPONENTS = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "split-components");

    public static Object invokeStatic(Object path) {
        // nil, "" and "/" all mean the root and give an empty vector, so follow-path stays at the
        // root and these values are never split.
        if ((path == null) || Util.equiv("", path) || Util.equiv("/", path)) {
            return PersistentVector.EMPTY;
        }
        // Other paths are split on slashes and a leading empty piece is dropped, so "/a/b" gives
        // ["a" "b"].
        return ((IFn)SPLIT_COMPONENTS.getRawRoot()).invoke(path);
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
