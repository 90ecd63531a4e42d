/*
 * True when the entry's "name" equals the parent-directory-name Var from the browsing namespace
 * under Clojure equivalence; an entry without a name compares as null.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Map;

public final class treeviewadapter$item_is_parent_directory_QMARK_ extends AFunction {
    public static final Var PARENT_DIRECTORY_NAME = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "parent-directory-name");

    public static Object invokeStatic(Object item) {
        return Boolean.valueOf(Util.equiv(PARENT_DIRECTORY_NAME.getRawRoot(), ((Map) item).get("name")));
    }

    @Override
    public Object invoke(Object item) {
        return invokeStatic(item);
    }
}
