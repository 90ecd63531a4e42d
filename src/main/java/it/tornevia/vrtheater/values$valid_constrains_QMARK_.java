/*
 * Checks that a value is a Clojure persistent map whose every key is also a key of the map held by
 * the constraint-key-to-string-map var, and answers Boolean.TRUE or Boolean.FALSE; invoke forwards
 * to the static form.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import it.tornevia.lib.configuration.OptionType;

// a :constrains map whose keys are all known (:range, :unit)
public final class values$valid_constrains_QMARK_ extends AFunction {
    public static final Var KEY_MAP_VAR = RT.var("it.tornevia.vrtheater.values", "constraint-key-to-string-map");

    public static Object invokeStatic(Object constrain_m) {
        // nil and plain java.util.Map values fail here, while an empty map passes because the loop
        // never runs.
        if (!(constrain_m instanceof IPersistentMap))
            return Boolean.FALSE;
        // The walk stops at the first key absent from that var's map; for example {:unit "s"}
        // passes only if :unit is one of its keys.
        for (ISeq s = RT.seq(constrain_m); s != null; s = s.next())
            if (!RT.booleanCast(RT.contains(KEY_MAP_VAR.getRawRoot(), ((java.util.Map.Entry) s.first()).getKey())))
                return Boolean.FALSE;
        return Boolean.TRUE;
    }

    @Override
    public Object invoke(Object constrain_m) {
        return invokeStatic(constrain_m);
    }
}
