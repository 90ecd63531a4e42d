/*
 * Macro function that rewrites a constant reference into a static member access on the
 * OptionsConsts class.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.PersistentList;
import clojure.lang.Symbol;

import java.util.Arrays;

public final class vr_theater_common$const extends AFunction {
    public static final AFn DOT_SYMBOL = Symbol.intern(null, ".");
    public static final AFn OPTIONS_CONSTS_SYMBOL = Symbol.intern(null, "it.tornevia.vrtheater.OptionsConsts");

    // (defmacro const [name] `(. OptionsConsts ~name))
    public static Object invokeStatic(Object form, Object env, Object name) {
        // form and env are the macro's implicit arguments; a name X yields the three-element list
        // of the dot symbol, the qualified OptionsConsts symbol and X.
        return PersistentList.create(Arrays.asList(DOT_SYMBOL, OPTIONS_CONSTS_SYMBOL, name));
    }

    @Override
    public Object invoke(Object form, Object env, Object name) {
        return invokeStatic(form, env, name);
    }
}
