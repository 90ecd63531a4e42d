/*
 * Forms the cache key as a [location, media type] vector, so two lookups hit the same entry only
 * when both parts are equal by value.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.Tuple;

public final class content_cache$cache_key extends AFunction {

    public static Object invokeStatic(Object location, Object media_type) {
        return Tuple.create(location, media_type);
    }

    @Override
    public Object invoke(Object location, Object media_type) {
        return invokeStatic(location, media_type);
    }
}
