/*
 * Orders nodes by their first element, a name string, ignoring case. "abc" and "ABC" compare
 * equal, and "apple" sorts before "Banana".
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class browsing$node_comparator extends AFunction {

    public static Object invokeStatic(Object el1, Object el2) {
        return Integer.valueOf(((String) RT.nth(el1, 0)).compareToIgnoreCase((String) RT.nth(el2, 0)));
    }

    @Override
    public Object invoke(Object el1, Object el2) {
        return invokeStatic(el1, el2);
    }
}
