/*
 * Produces the constraints to expose for an item. If valid-constrains? accepts the item's
 * :constrains entry, package-constrains re-keys it; otherwise the result is an empty map. Both
 * paths return a map.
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

// the packaged :constrains of a config item map, empty when it has none
public final class values$get_constrains extends AFunction {
    public static final Keyword CONSTRAINS_KW = RT.keyword(null, "constrains");
    public static final Var VALID_VAR = RT.var("it.tornevia.vrtheater.values", "valid-constrains?");
    public static final Var PACKAGE_VAR = RT.var("it.tornevia.vrtheater.values", "package-constrains");

    public static Object invokeStatic(Object config_item_m) {
        Object constrains = RT.get(config_item_m, CONSTRAINS_KW);
        // A missing :constrains reaches valid-constrains? as null. Input it rejects is dropped
        // without any report, so the caller sees the same empty map as for an item with no
        // constraints.
        if (RT.booleanCast(((IFn) VALID_VAR.getRawRoot()).invoke(constrains)))
            return ((IFn) PACKAGE_VAR.getRawRoot()).invoke(constrains);
        return PersistentArrayMap.EMPTY;
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
