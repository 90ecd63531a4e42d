/*
 * Produces an aspect ratio's state vector, either from its three parts or by parsing a "n:d"
 * string.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

// the state: [numerator denominator panoramic?] with longs, like the bound combinations
public final class aspect_ratio$init extends AFunction {
    public static final Var PARSE_STRING_REPRESENTATION = RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "parse-string-representation");

    public static Object invokeStatic(Object numerator, Object denominator, Object panoramic) {
        // Coercing to Long and Boolean makes the state equal to the listed combinations. For
        // example, int 16, int 9 and any truthy flag give [16 9 true], while nil or false gives
        // false.
        return Tuple.create(Long.valueOf(RT.longCast(numerator)), Long.valueOf(RT.longCast(denominator)), RT.booleanCast(panoramic) ? Boolean.TRUE : Boolean.FALSE);
    }

    public static Object invokeStatic(Object stringRepresentation) {
        // The string form returns what parsing gives: the matching listed combination itself, or
        // [n d false] when no listed pair matches.
        return ((IFn) PARSE_STRING_REPRESENTATION.getRawRoot()).invoke(stringRepresentation);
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
