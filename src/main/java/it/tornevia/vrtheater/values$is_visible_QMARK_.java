/*
 * Reports whether an item is shown. It reads :visible with true as the default and normalises the
 * result to Boolean.TRUE or Boolean.FALSE.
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

// (get config-item-m :visible true): items without :visible are shown
public final class values$is_visible_QMARK_ extends AFunction {
    public static final Keyword VISIBLE_KW = RT.keyword(null, "visible");

    public static Object invokeStatic(Object config_item_m) {
        // The default applies only when the key is absent. {:visible nil} and {:visible false}
        // both give FALSE, while any other value, such as 0 or "no", counts as true.
        return RT.booleanCast(RT.get(config_item_m, VISIBLE_KW, Boolean.TRUE)) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
