/*
 * Hashes an aspect ratio by passing it to the hash-code var of the aspect-ratio namespace and
 * returning that function's result.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class aspect_ratio$_hashCode extends AFunction {
    public static final Var TARGET = RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "hash-code");

    public static Object invokeStatic(Object self) {
        // The var's root is read on every call, so a redefinition of hash-code takes effect here
        // without touching this class.
        return ((IFn) TARGET.getRawRoot()).invoke(self);
    }

    @Override
    public Object invoke(Object self) {
        return invokeStatic(self);
    }
}
