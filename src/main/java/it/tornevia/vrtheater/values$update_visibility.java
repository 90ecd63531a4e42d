/*
 * Returns a copy of an item map with :visible set, turning any argument into Boolean.TRUE or
 * Boolean.FALSE.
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

// the item map shown or hidden
public final class values$update_visibility extends AFunction {
    public static final Keyword VISIBLE_KW = RT.keyword(null, "visible");

    public static Object invokeStatic(Object value_map, Object visible) {
        // Truthiness follows Clojure rules: only null and false hide the item, so 0 or "" show it.
        // Storing a real Boolean keeps later is-visible? readings consistent.
        return RT.assoc(value_map, VISIBLE_KW, RT.booleanCast(visible) ? Boolean.TRUE : Boolean.FALSE);
    }

    @Override
    public Object invoke(Object value_map, Object visible) {
        return invokeStatic(value_map, visible);
    }
}
