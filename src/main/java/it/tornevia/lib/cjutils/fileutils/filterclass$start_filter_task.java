/*
 * Starts the filter pipeline on an AsyncTask proxy. The three step functions capture the same
 * arguments: onPreExecute signals the start, doInBackground builds the tree, and onPostExecute
 * caches and reports it.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.RT;
import it.tornevia.lib.cjutils.fileutils.filterclass.proxy$android.os.AsyncTask$ff19274a;

public final class filterclass$start_filter_task extends AFunction {

    public static Object invokeStatic(Object context, Object filter_status_listener, Object media_location, Object media_type, Object current_path) {
        AsyncTask$ff19274a task = new AsyncTask$ff19274a();
        // The name-to-function mappings must be installed before execute, because the proxy looks
        // up each overridden method by its name.
        task.__initClojureFnMappings(RT.map(
                "onPreExecute", new filterclass$start_filter_task$fn__368(filter_status_listener),
                "doInBackground", new filterclass$start_filter_task$fn__370(context, filter_status_listener, media_location, media_type),
                "onPostExecute", new filterclass$start_filter_task$fn__372(filter_status_listener, media_location, media_type, current_path)));
        // Runs with an empty params array; AsyncTask.execute returns the task itself.
        return task.execute(new Object[0]);
    }

    @Override
    public Object invoke(Object context, Object filter_status_listener, Object media_location, Object media_type, Object current_path) {
        return invokeStatic(context, filter_status_listener, media_location, media_type, current_path);
    }
}
