/*
 * Validates constructor arguments for both forms by handing them to validate-parameters, which
 * throws when they are not a listed combination. The self argument is never read.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class aspect_ratio$_validator extends AFunction {
    public static final Var VALIDATE_PARAMETERS = RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "validate-parameters");
    public static final Var PARSE_STRING_REPRESENTATION = RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "parse-string-representation");

    public static Object invokeStatic(Object self, Object numerator, Object denominator, Object panoramic) {
        // Returns true when the three values as given form a listed combination.
        return ((IFn) VALIDATE_PARAMETERS.getRawRoot()).invoke(numerator, denominator, panoramic);
    }

    public static Object invokeStatic(Object self, Object stringRepresentation) {
        // applyTo spreads the parsed triple into three arguments, so a string is checked exactly
        // like the three-argument form. A string whose numbers match no listed pair parses to [n d
        // false] and then fails the check, and a malformed string throws while parsing.
        return ((IFn) VALIDATE_PARAMETERS.getRawRoot()).applyTo(RT.seq(((IFn) PARSE_STRING_REPRESENTATION.getRawRoot()).invoke(stringRepresentation)));
    }

    @Override
    public Object invoke(Object self, Object numerator, Object denominator, Object panoramic) {
        return invokeStatic(self, numerator, denominator, panoramic);
    }

    @Override
    public Object invoke(Object self, Object stringRepresentation) {
        return invokeStatic(self, stringRepresentation);
    }
}
