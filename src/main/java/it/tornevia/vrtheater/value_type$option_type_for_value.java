/*
 * Maps a raw configuration value to the OptionType that describes it. Scalars are matched by their
 * Java class; maps are matched by their :type entry.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;

import it.tornevia.lib.configuration.OptionType;

// The OptionType of a raw :value: a scalar by its class, a choices map by its :type; nil when unknown
public final class value_type$option_type_for_value extends AFunction {
    public static final Keyword TYPE_KW = RT.keyword(null, "type");
    public static final Keyword EXCLUSIVE_KW = RT.keyword(null, "exclusive");
    public static final Keyword MULTIPLE_KW = RT.keyword(null, "multiple");

    public static Object invokeStatic(Object value_m) {
        // The class checks test disjoint classes, so their order does not change the result.
        if (value_m instanceof Boolean)
            return OptionType.BOOLEAN;
        // Long and Integer both count as INTEGER, and Double and Float both count as FLOAT; other
        // numbers such as BigInt or Ratio fall through to null.
        if (value_m instanceof Long || value_m instanceof Integer)
            return OptionType.INTEGER;
        if (value_m instanceof Double || value_m instanceof Float)
            return OptionType.FLOAT;
        if (value_m instanceof String)
            return OptionType.STRING;
        // {:type :exclusive} gives EXCLUSIVE and {:type :multiple} gives MULTIPLE; a map with any
        // other :type or no :type falls through to null.
        if (value_m instanceof IPersistentMap) {
            Object type = RT.get(value_m, TYPE_KW);
            if (EXCLUSIVE_KW.equals(type))
                return OptionType.EXCLUSIVE;
            if (MULTIPLE_KW.equals(type))
                return OptionType.MULTIPLE;
        }
        // nil input, and any class not matched above, also ends here.
        return null;
    }

    @Override
    public Object invoke(Object value_m) {
        return invokeStatic(value_m);
    }
}
