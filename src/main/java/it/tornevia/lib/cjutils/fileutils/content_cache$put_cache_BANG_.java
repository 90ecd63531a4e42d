/*
 * Stores a tree in the shared cache under the [location, media type] key. swap! with assoc updates
 * the atom atomically, so concurrent puts do not lose each other's entries. A repeated key
 * overwrites the earlier tree, and the whole new cache map is returned.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class content_cache$put_cache_BANG_ extends AFunction {
    public static final Var SWAP = RT.var("clojure.core", "swap!");
    public static final Var ASSOC = RT.var("clojure.core", "assoc");
    public static final Var CACHE = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "cache");
    public static final Var CACHE_KEY = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "cache-key");

    public static Object invokeStatic(Object location, Object media_type, Object tree) {
        return ((IFn)SWAP.getRawRoot()).invoke(CACHE.getRawRoot(), ASSOC.getRawRoot(), ((IFn)CACHE_KEY.getRawRoot()).invoke(location, media_type), tree);
    }

    @Override
    public Object invoke(Object location, Object media_type, Object tree) {
        return invokeStatic(location, media_type, tree);
    }
}
