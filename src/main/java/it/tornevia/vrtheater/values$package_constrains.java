/*
 * Rebuilds a constraints map with translated keys. Each entry's key is looked up in
 * constraint-key-to-string-map, and its value is stored under the result in a new map that starts
 * empty.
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

// the :constrains map with the String keys of ConstrainedConfigItem ("range", "unit")
public final class values$package_constrains extends AFunction {
    public static final Var KEY_MAP_VAR = RT.var("it.tornevia.vrtheater.values", "constraint-key-to-string-map");

    public static Object invokeStatic(Object constrain_m) {
        Object packaged = PersistentArrayMap.EMPTY;
        // null or an empty map gives an empty map. A key missing from the translation map becomes
        // null, and when two keys translate to the same string, the later entry in seq order wins.
        for (ISeq s = RT.seq(constrain_m); s != null; s = s.next()) {
            java.util.Map.Entry e = (java.util.Map.Entry) s.first();
            packaged = RT.assoc(packaged, RT.get(KEY_MAP_VAR.getRawRoot(), e.getKey()), e.getValue());
        }
        return packaged;
    }

    @Override
    public Object invoke(Object constrain_m) {
        return invokeStatic(constrain_m);
    }
}
