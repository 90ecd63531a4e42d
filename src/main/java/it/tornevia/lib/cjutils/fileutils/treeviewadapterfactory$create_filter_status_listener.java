/*
 * Makes the filter status listener that -prepareTree uses: a reify instance that closes over the
 * factory and the parent listener.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;

public final class treeviewadapterfactory$create_filter_status_listener extends AFunction {

    public static Object invokeStatic(Object treeview_adapter_factory, Object parent_listener) {
        // A new instance is made on every call, so each prepare gets its own listener bound to its
        // own parent.
        return new treeviewadapterfactory$create_filter_status_listener$reify__364(null, treeview_adapter_factory, parent_listener);
    }

    @Override
    public Object invoke(Object treeview_adapter_factory, Object parent_listener) {
        return invokeStatic(treeview_adapter_factory, parent_listener);
    }
}
