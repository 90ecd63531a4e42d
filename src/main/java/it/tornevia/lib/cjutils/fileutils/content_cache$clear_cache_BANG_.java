/*
 * Empties the shared cache atom by resetting it to an empty map, dropping every stored tree. It
 * returns that empty map, because reset! returns the new value.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

public final class content_cache$clear_cache_BANG_ extends AFunction {
    public static final Var RESET = RT.var("clojure.core", "reset!");
    public static final Var CACHE = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "cache");

    public static Object invokeStatic() {
        return ((IFn)RESET.getRawRoot()).invoke(CACHE.getRawRoot(), PersistentArrayMap.EMPTY);
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
