/*
 * Builds a new map with the same values as m but every key passed through str, e.g. {:a 1} becomes
 * {":a" 1}.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Map;

public final class movie_format$stringify_map_keys extends AFunction {
    public static final Var STR = RT.var("clojure.core", "str");

    public static Object invokeStatic(Object m) {
        Object result = PersistentArrayMap.EMPTY;
        // m must iterate as Map.Entry items; if two keys print to the same string, the later entry
        // in iteration order wins because assoc overwrites.
        for (Object entry : (Iterable) m) {
            Map.Entry e = (Map.Entry) entry;
            result = RT.assoc(result, ((IFn)STR.getRawRoot()).invoke(e.getKey()), e.getValue());
        }
        return result;
    }

    @Override
    public Object invoke(Object m) {
        return invokeStatic(m);
    }
}
