/*
 * Answers whether a config item map is valid. It runs value-map-errors on the map and tests that
 * the resulting error collection is empty, giving Boolean.TRUE or Boolean.FALSE.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import it.tornevia.lib.configuration.OptionType;

// a config item map without errors
public final class value_validation$valid_value_map_QMARK_ extends AFunction {
    public static final Var ERRORS_VAR = RT.var("it.tornevia.vrtheater.value-validation", "value-map-errors");

    public static Object invokeStatic(Object config_item_m) {
        // Any non-empty result makes the item invalid, whatever the messages say. A null result
        // counts as zero and therefore as valid.
        return RT.count(((IFn) ERRORS_VAR.getRawRoot()).invoke(config_item_m)) == 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
