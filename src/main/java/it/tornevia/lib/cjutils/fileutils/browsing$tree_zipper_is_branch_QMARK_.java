/*
 * Decides whether a zipper node is a branch: its second slot must be a map without a :data key.
 * File maps, which carry :data, stay leaves, and a non-map value is never a branch.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.util.Map;

public final class browsing$tree_zipper_is_branch_QMARK_ extends AFunction {

    public static final Keyword DATA = RT.keyword(null, "data");

    public static Object invokeStatic(Object node) {
        Object value = RT.nth(node, 1);
        return Boolean.valueOf((value instanceof Map) && !((Map) value).containsKey(DATA));
    }

    @Override
    public Object invoke(Object node) {
        return invokeStatic(node);
    }
}
