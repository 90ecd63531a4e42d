/*
 * Handles onPostExecute with the built tree. A nil tree means no data, so the listener gets
 * isDataNotReady. Otherwise the tree is cached under location and type before isDataReady receives
 * it along with the current path.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class filterclass$start_filter_task$fn__372 extends AFunction {
    public static final Var PUT_CACHE_BANG = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "put-cache!");

    final Object filter_status_listener;
    final Object media_location;
    final Object media_type;
    final Object current_path;

    public filterclass$start_filter_task$fn__372(Object filter_status_listener, Object media_location, Object media_type, Object current_path) {
        this.filter_status_listener = filter_status_listener;
        this.media_location = media_location;
        this.media_type = media_type;
        this.current_path = current_path;
    }

    @Override
    public Object invoke(Object self, Object tree) {
        FilterStatusListener listener = (FilterStatusListener) this.filter_status_listener;
        if (tree == null) {
            listener.isDataNotReady();
            return null;
        }
        ((IFn)PUT_CACHE_BANG.getRawRoot()).invoke(this.media_location, this.media_type, tree);
        // current_path must be a String or null; any other type fails the cast.
        listener.isDataReady(tree, (String) this.current_path);
        return null;
    }
}
