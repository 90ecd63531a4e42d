/*
 * Builds the constructor result for both constructor forms. Each form pairs an empty vector of
 * superclass arguments with the state that the namespace's init var returns, and that state
 * becomes the new instance's state.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

// gen-class init: [[] state]
public final class aspect_ratio$_init extends AFunction {
    public static final Var INIT = RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "init");

    public static Object invokeStatic(Object numerator, Object denominator, Object panoramic) {
        // The empty inner tuple means the superclass constructor receives no arguments; init turns
        // the three parts into the [numerator denominator panoramic] state.
        return Tuple.create(Tuple.create(), ((IFn) INIT.getRawRoot()).invoke(numerator, denominator, panoramic));
    }

    public static Object invokeStatic(Object stringRepresentation) {
        // A string such as "16:9" reaches init unchanged, and init does the parsing.
        return Tuple.create(Tuple.create(), ((IFn) INIT.getRawRoot()).invoke(stringRepresentation));
    }

    @Override
    public Object invoke(Object numerator, Object denominator, Object panoramic) {
        return invokeStatic(numerator, denominator, panoramic);
    }

    @Override
    public Object invoke(Object stringRepresentation) {
        return invokeStatic(stringRepresentation);
    }
}
