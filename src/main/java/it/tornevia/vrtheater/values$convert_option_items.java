/*
 * Lists the choices of a config item. It reads the :options sequence under the item's :value and
 * converts each element with convert-option-item, collecting the wrappers eagerly into a vector in
 * their original order.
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

// the choices of a config item map as a List of ConfigChoice
public final class values$convert_option_items extends AFunction {
    public static final Keyword VALUE_KW = RT.keyword(null, "value");
    public static final Keyword OPTIONS_KW = RT.keyword(null, "options");
    public static final Var CONVERT_VAR = RT.var("it.tornevia.vrtheater.values", "convert-option-item");
    public static final Var MAPV_VAR = RT.var("clojure.core", "mapv");

    public static Object invokeStatic(Object config_item_m) {
        // mapv builds a persistent vector, which implements java.util.List. A missing :value or
        // :options gives an empty vector. The var's root is read at each call, so the current
        // convert-option-item is used.
        return ((IFn) MAPV_VAR.getRawRoot()).invoke(CONVERT_VAR.getRawRoot(), RT.get(RT.get(config_item_m, VALUE_KW), OPTIONS_KW));
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
