/*
 * Treats a tree entry as a directory when its map has a "count" key, whatever that key's value is,
 * including null.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import java.util.Map;

public final class treeviewadapter$item_is_directory_QMARK_ extends AFunction {

    public static Object invokeStatic(Object item) {
        return Boolean.valueOf(((Map) item).containsKey("count"));
    }

    @Override
    public Object invoke(Object item) {
        return invokeStatic(item);
    }
}
