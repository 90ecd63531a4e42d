/*
 * Prefixes a slash to a path string unless it already starts with one. For example, "a/b" becomes
 * "/a/b" and "" becomes "/".
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;

public final class browsing$force_absolute_path extends AFunction {

    public static Object invokeStatic(Object path) {
        return ((String) path).startsWith("/") ? path : "/" + path;
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
