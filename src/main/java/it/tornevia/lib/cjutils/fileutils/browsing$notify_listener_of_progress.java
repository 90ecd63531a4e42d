/*
 * Forwards progress to a ProgressListener, casting item_count and total_items to int before
 * calling onProgress, and returns nil. RT.intCast throws when a value is outside the int range.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class browsing$notify_listener_of_progress extends AFunction {

    public static Object invokeStatic(Object callback, Object item_count, Object total_items) {
        ((ProgressListener) callback).onProgress(RT.intCast(item_count), RT.intCast(total_items));
        return null;
    }

    @Override
    public Object invoke(Object callback, Object item_count, Object total_items) {
        return invokeStatic(callback, item_count, total_items);
    }
}
