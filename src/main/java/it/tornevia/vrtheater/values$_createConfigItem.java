/*
 * Implements createConfigItem by handing the supplied data to value-from-map and returning
 * whatever it builds. The receiver argument exists to fit the method signature and is not used.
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

// ConfigItemFactory.createConfigItem (ClojureConfigItemFactory)
public final class values$_createConfigItem extends AFunction {
    public static final Var VALUE_FROM_MAP_VAR = RT.var("it.tornevia.vrtheater.values", "value-from-map");

    /**
     * No check is made here on data, so a null or malformed map reaches value-from-map as it is,
     * and its result is returned unchanged.
     */
    public static Object invokeStatic(Object this_, Object data) {
        return ((IFn) VALUE_FROM_MAP_VAR.getRawRoot()).invoke(data);
    }

    @Override
    public Object invoke(Object this_, Object data) {
        return invokeStatic(this_, data);
    }
}
