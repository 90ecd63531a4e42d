/*
 * Builds the progress notifier for a ProgressListener. It wraps callback, total_items and the
 * listener's getPeriod() value, boxed as an Integer, into a new fn__154 instance. callback must be
 * a ProgressListener or the cast throws ClassCastException.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;

public final class browsing$create_progress_notifier extends AFunction {

    public static Object invokeStatic(Object callback, Object total_items) {
        return new browsing$create_progress_notifier$fn__154(callback, total_items, Integer.valueOf(((ProgressListener) callback).getPeriod()));
    }

    @Override
    public Object invoke(Object callback, Object total_items) {
        return invokeStatic(callback, total_items);
    }
}
