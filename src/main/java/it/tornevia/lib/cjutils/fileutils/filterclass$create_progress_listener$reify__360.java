/*
 * Adapts a FilterStatusListener to the ProgressListener interface. Progress calls are forwarded to
 * it unchanged, and the period comes from the filterclass progress-period Var.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.RT;
import clojure.lang.Var;

public final class filterclass$create_progress_listener$reify__360 implements ProgressListener {
    public static final Var PROGRESS_PERIOD = RT.var("it.tornevia.lib.cjutils.fileutils.filterclass", "progress-period");

    final Object filter_status_listener;

    public filterclass$create_progress_listener$reify__360(Object filter_status_listener) {
        this.filter_status_listener = filter_status_listener;
    }

    @Override
    public int getPeriod() {
        // The Var is read on every call, so a new root value takes effect at once. RT.intCast
        // throws if the value does not fit in an int.
        return RT.intCast(PROGRESS_PERIOD.getRawRoot());
    }

    @Override
    public void onProgress(int progress, int total) {
        ((FilterStatusListener) filter_status_listener).onFilterProgress(progress, total);
    }
}
