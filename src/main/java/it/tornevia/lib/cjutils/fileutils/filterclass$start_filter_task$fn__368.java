/*
 * Handles onPreExecute for the filter task by telling the captured listener that filtering is
 * starting. The task argument is ignored, and a listener that is not a FilterStatusListener fails
 * the cast.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;

public final class filterclass$start_filter_task$fn__368 extends AFunction {

    final Object filter_status_listener;

    public filterclass$start_filter_task$fn__368(Object filter_status_listener) {
        this.filter_status_listener = filter_status_listener;
    }

    @Override
    public Object invoke(Object self) {
        ((FilterStatusListener) this.filter_status_listener).onFilterStarting();
        return null;
    }
}
