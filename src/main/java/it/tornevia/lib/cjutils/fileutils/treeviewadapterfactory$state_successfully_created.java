/*
 * Stores a new zipper in the factory state with update-zipper, then tells the listener isReady
 * with a path. That path is start_path, or the zipper's current path when start_path is null.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class treeviewadapterfactory$state_successfully_created extends AFunction {
    public static final Var UPDATE_ZIPPER = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "update-zipper");
    public static final Var CURRENT_PATH_FROM_ZIPPER = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "current-path-from-zipper");

    /**
     * The zipper is stored before isReady fires, so a listener that calls -createTreeViewAdapter
     * from inside isReady already sees the new zipper. The chosen path must be a String or the
     * cast throws.
     */
    public static Object invokeStatic(Object self, Object listener, Object new_zipper, Object start_path) {
        ((IFn)UPDATE_ZIPPER.getRawRoot()).invoke(self, new_zipper);
        // no path asked for: the tree's own current path
        ((TreeViewAdapterFactoryListener) listener).isReady((String) ((start_path != null) ? start_path : ((IFn)CURRENT_PATH_FROM_ZIPPER.getRawRoot()).invoke(new_zipper)));
        return null;
    }

    @Override
    public Object invoke(Object self, Object listener, Object new_zipper, Object start_path) {
        return invokeStatic(self, listener, new_zipper, start_path);
    }
}
