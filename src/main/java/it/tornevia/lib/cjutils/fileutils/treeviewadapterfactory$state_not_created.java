/*
 * Tells a TreeViewAdapterFactoryListener isNotReady and returns nil; self is ignored and the
 * factory state is left untouched.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;

public final class treeviewadapterfactory$state_not_created extends AFunction {

    public static Object invokeStatic(Object self, Object listener) {
        ((TreeViewAdapterFactoryListener) listener).isNotReady();
        return null;
    }

    @Override
    public Object invoke(Object self, Object listener) {
        return invokeStatic(self, listener);
    }
}
