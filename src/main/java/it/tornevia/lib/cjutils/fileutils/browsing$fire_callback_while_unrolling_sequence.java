/*
 * Wraps a sequence so that consuming it passes each element and its zero-based index to
 * callback_function, while the elements themselves come through unchanged.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class browsing$fire_callback_while_unrolling_sequence extends AFunction {
    public static final Var MAP_INDEXED = RT.var("clojure.core", "map-indexed");
    public static final Var PARTIAL = RT.var("clojure.core", "partial");
    public static final Var NOTIFY_AND_RETURN_ORIGINAL_ELEMENT = RT.var("it.tornevia.lib.cjutils.fileutils.browsing", "notify-and-return-original-element");

    public static Object invokeStatic(Object entries, Object callback_function) {
        // partial fixes the callback as the first argument of notify-and-return-original-element,
        // and map-indexed supplies the index and then the element. Because the result is lazy, the
        // callback fires only as elements are realized, possibly a chunk at a time for chunked
        // input.
        return ((IFn)MAP_INDEXED.getRawRoot()).invoke(((IFn)PARTIAL.getRawRoot()).invoke(NOTIFY_AND_RETURN_ORIGINAL_ELEMENT.getRawRoot(), callback_function), entries);
    }

    @Override
    public Object invoke(Object entries, Object callback_function) {
        return invokeStatic(entries, callback_function);
    }
}
