/*
 * Wraps a config item map in a new UpdatableConfigItem view each time it is called, without
 * checking the map; the view's update methods call back through the value-from-map var to wrap
 * each changed map.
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

// the UpdatableConfigItem over a config item map
public final class values$value_from_map extends AFunction {


    public static Object invokeStatic(Object config_item_m) {
        // A fresh object per call, never cached.
        return new values$value_from_map$reify__692(config_item_m);
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
