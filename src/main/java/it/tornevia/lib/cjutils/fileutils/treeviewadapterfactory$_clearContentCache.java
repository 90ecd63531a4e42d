/*
 * Static entry that empties the content cache by calling clear-cache! in the content-cache
 * namespace and returning whatever that call returns.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class treeviewadapterfactory$_clearContentCache extends AFunction {
    public static final Var CLEAR_CACHE_BANG = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "clear-cache!");

    public static Object invokeStatic() {
        return ((IFn)CLEAR_CACHE_BANG.getRawRoot()).invoke();
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
