/*
 * Wraps a filter status listener in a new reify object, which start-filter-task passes to the tree
 * builder as its progress listener. Each call makes a fresh wrapper.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;

public final class filterclass$create_progress_listener extends AFunction {

    public static Object invokeStatic(Object filter_status_listener) {
        return new filterclass$create_progress_listener$reify__360(filter_status_listener);
    }

    @Override
    public Object invoke(Object filter_status_listener) {
        return invokeStatic(filter_status_listener);
    }
}
