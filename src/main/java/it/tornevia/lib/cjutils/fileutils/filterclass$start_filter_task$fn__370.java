/*
 * Does the filter task's background work. It picks the tree builder for the captured media type
 * and calls it with the context, the media location and a progress listener made from the status
 * listener. The builder's return value becomes the task result handed to onPostExecute.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class filterclass$start_filter_task$fn__370 extends AFunction {
    public static final Var TREE_BUILDER_FOR_TYPE = RT.var("it.tornevia.lib.cjutils.fileutils.filterclass", "tree-builder-for-type");
    public static final Var CREATE_PROGRESS_LISTENER = RT.var("it.tornevia.lib.cjutils.fileutils.filterclass", "create-progress-listener");

    final Object context;
    final Object filter_status_listener;
    final Object media_location;
    final Object media_type;

    public filterclass$start_filter_task$fn__370(Object context, Object filter_status_listener, Object media_location, Object media_type) {
        this.context = context;
        this.filter_status_listener = filter_status_listener;
        this.media_location = media_location;
        this.media_type = media_type;
    }

    @Override
    public Object invoke(Object self, Object params) {
        // The params argument passed in from execute is ignored; every input comes from the
        // captured fields.
        return ((IFn) ((IFn)TREE_BUILDER_FOR_TYPE.getRawRoot()).invoke(this.media_type)).invoke(this.context, this.media_location, ((IFn)CREATE_PROGRESS_LISTENER.getRawRoot()).invoke(this.filter_status_listener));
    }
}
