/*
 * Closure holding the callback, total item count and reporting period. Each call forwards these,
 * together with the current item count and entry, to notify-listener-of-progress-if-period-passed.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$create_progress_notifier$fn__154 extends AFunction {
    public static final Var NOTIFY_LISTENER_OF_PROGRESS_IF_PERIOD_PASSED = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "notify-listener-of-progress-if-period-passed");

    /**
     * Fixed at construction; every call reports against the same callback, total and period.
     */
    final Object callback;
    final Object total_items;
    final Object period;

    public browsing$create_progress_notifier$fn__154(Object callback, Object total_items, Object period) {
        this.callback = callback;
        this.total_items = total_items;
        this.period = period;
    }

    @Override
    public Object invoke(Object item_count, Object entry) {
        // Returns whatever the notifier returns; the item count and entry are passed in the order
        // they arrive.
        return ((IFn)NOTIFY_LISTENER_OF_PROGRESS_IF_PERIOD_PASSED.getRawRoot()).invoke(this.callback, this.total_items, this.period, item_count, entry);
    }
}
