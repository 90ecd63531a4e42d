/*
 * Calls callback_function with index and entry for its side effect, ignores what it returns, and
 * hands entry back unchanged so the function can sit inside map-indexed.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFunction;
import clojure.lang.IFn;

public final class browsing$notify_and_return_original_element extends AFunction {

    public static Object invokeStatic(Object callback_function, Object index, Object entry) {
        ((IFn) callback_function).invoke(index, entry);
        return entry;
    }

    @Override
    public Object invoke(Object callback_function, Object index, Object entry) {
        return invokeStatic(callback_function, index, entry);
    }
}
