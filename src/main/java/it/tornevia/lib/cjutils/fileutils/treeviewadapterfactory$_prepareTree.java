/*
 * Prepares the file tree for a media location and type, and reports through a listener built by
 * create-filter-status-listener around the parent listener. A tree already held by content-cache
 * is delivered at once; otherwise a filter task is started and given the listener.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class treeviewadapterfactory$_prepareTree extends AFunction {
    public static final Var CREATE_FILTER_STATUS_LISTENER = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "create-filter-status-listener");
    public static final Var GET_CACHED = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "get-cached");
    public static final Var START_FILTER_TASK = RT.var("it.tornevia.lib.cjutils.fileutils.filterclass", "start-filter-task");

    public static Object invokeStatic(Object self, Object parent_listener, Object current_path, Object media_location, Object media_type, Object context) {
        Object listener = ((IFn)CREATE_FILTER_STATUS_LISTENER.getRawRoot()).invoke(self, parent_listener);
        Object tree = ((IFn)GET_CACHED.getRawRoot()).invoke(media_location, media_type);
        // On a cache hit, isDataReady runs synchronously on the calling thread and this returns
        // nil. A miss returns whatever start-filter-task returns.
        if (tree != null) {
            ((FilterStatusListener) listener).isDataReady(tree, (String) current_path);
            return null;
        }
        // The argument order differs from this method's own: context comes first, and current_path
        // is last.
        return ((IFn)START_FILTER_TASK.getRawRoot()).invoke(context, listener, media_location, media_type, current_path);
    }

    @Override
    public Object invoke(Object self, Object parent_listener, Object current_path, Object media_location, Object media_type, Object context) {
        return invokeStatic(self, parent_listener, current_path, media_location, media_type, context);
    }
}
