/*
 * Decides whether an item has choices by the shape of its :value. A persistent map is read as a
 * choices map and converted through convert-option-items. Any other value, including a missing
 * one, yields the shared empty vector.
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

// the choices of a choice item, an empty list for the other items
public final class values$get_choices extends AFunction {
    public static final Keyword VALUE_KW = RT.keyword(null, "value");
    public static final Var CONVERT_ITEMS_VAR = RT.var("it.tornevia.vrtheater.values", "convert-option-items");

    public static Object invokeStatic(Object config_item_m) {
        // Only the type is tested, so a map value that would fail validation is still converted.
        // Both branches return a persistent vector, which works as a java.util.List.
        if (RT.get(config_item_m, VALUE_KW) instanceof IPersistentMap)
            return ((IFn) CONVERT_ITEMS_VAR.getRawRoot()).invoke(config_item_m);
        return PersistentVector.EMPTY;
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
