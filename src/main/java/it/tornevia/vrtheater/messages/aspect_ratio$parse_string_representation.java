/*
 * Parses a "n:d" string and returns the listed combination with that numerator and denominator, or
 * an unlisted non-panoramic triple.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

// "n:d" -> the valid combination with that numerator and denominator, or [n d false]
public final class aspect_ratio$parse_string_representation extends AFunction {
    public static final Var ORDERED_VALID_COMBINATIONS = RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "ordered-valid-combinations");

    public static Object invokeStatic(Object stringRepresentation) {
        // Exactly two parts are required. "16:9:1" gives three parts and "16:" gives one, because
        // split drops trailing empty strings, so both throw.
        String[] parts = ((String) stringRepresentation).split(":");
        if (parts.length != 2) {
            throw new IllegalArgumentException("Not an aspect ratio: " + stringRepresentation);
        }
        // Each part is trimmed before parsing, so " 4 : 3 " gives 4 and 3; text that is not a
        // number throws NumberFormatException.
        Long numerator = Long.valueOf(parts[0].trim());
        Long denominator = Long.valueOf(parts[1].trim());
        // The first listed combination with an equal numerator and denominator wins and brings its
        // own panoramic flag, so the list order decides between entries that share n and d.
        for (ISeq s = RT.seq(ORDERED_VALID_COMBINATIONS.getRawRoot()); s != null; s = s.next()) {
            Object combination = s.first();
            if (Util.equiv(RT.nth(combination, 0), numerator) && Util.equiv(RT.nth(combination, 1), denominator)) {
                return combination;
            }
        }
        // An unlisted pair comes back as [n d false], which validate-parameters then rejects.
        return Tuple.create(numerator, denominator, Boolean.FALSE);
    }

    @Override
    public Object invoke(Object stringRepresentation) {
        return invokeStatic(stringRepresentation);
    }
}
