/*
 * Macro function that turns a change-option call into a changeConfigValueForKey method call on the
 * given storage.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

// (defmacro change-option [storage key value-or-form] `(.changeConfigValueForKey ~storage ~key ~value-or-form))
public final class vr_theater_presets$change_option extends AFunction {
    public static final Symbol DOT = Symbol.intern(null, ".");
    public static final Symbol CHANGE = Symbol.intern(null, "changeConfigValueForKey");

    public static Object invokeStatic(Object form, Object env, Object storage, Object key, Object valueOrForm) {
        // form and env are the implicit macro arguments; (change-option s K v) expands to (. s
        // changeConfigValueForKey K v), and v may be any form, evaluated at run time.
        return RT.list(DOT, storage, CHANGE, key, valueOrForm);
    }

    @Override
    public Object invoke(Object form, Object env, Object storage, Object key, Object valueOrForm) {
        return invokeStatic(form, env, storage, key, valueOrForm);
    }
}
