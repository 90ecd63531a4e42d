/*
 * Progress step that notifies the listener only when the item count is a multiple of period. With
 * period 10, it notifies at counts 0, 10 and 20.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$notify_listener_of_progress_if_period_passed extends AFunction {
    public static final Var IS_CALLBACK_TIME_QMARK = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "is-callback-time?");
    public static final Var NOTIFY_LISTENER_OF_PROGRESS = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "notify-listener-of-progress");

    /**
     * The last two parameters match the (index, entry) call that
     * notify-and-return-original-element makes on its callback, and the three fixed values come
     * first.
     */
    public static Object invokeStatic(Object callback, Object total_items, Object period, Object item_count, Object entry) {
        Object time = ((IFn)IS_CALLBACK_TIME_QMARK.getRawRoot()).invoke(item_count, period);
        // Returns nil when it is not yet time to notify; otherwise it returns whatever
        // notify-listener-of-progress returns, which is nil.
        return (time != null && time != Boolean.FALSE) ? ((IFn)NOTIFY_LISTENER_OF_PROGRESS.getRawRoot()).invoke(callback, item_count, total_items) : null;
    }

    @Override
    public Object invoke(Object callback, Object total_items, Object period, Object item_count, Object entry) {
        return invokeStatic(callback, total_items, period, item_count, entry);
    }
}
