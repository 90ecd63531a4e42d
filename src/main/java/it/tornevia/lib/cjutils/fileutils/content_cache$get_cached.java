/*
 * Looks up a cached tree by location and media type. It dereferences the cache atom once and
 * builds the key with cache-key so it matches what put-cache! stores. A missing entry yields nil,
 * the same as a stored nil.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class content_cache$get_cached extends AFunction {
    public static final Var CACHE = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "cache");
    public static final Var CACHE_KEY = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "cache-key");

    public static Object invokeStatic(Object location, Object media_type) {
        return RT.get(((IDeref) CACHE.getRawRoot()).deref(), ((IFn)CACHE_KEY.getRawRoot()).invoke(location, media_type));
    }

    @Override
    public Object invoke(Object location, Object media_type) {
        return invokeStatic(location, media_type);
    }
}
