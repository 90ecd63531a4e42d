/*
 * Returns the selection of a multiple-choice item as a Clojure set. It passes the item to
 * get-value and applies clojure.core/set to the result.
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

// the selected ids of a multiple choice as a set (a java.util.Set)
public final class values$get_set extends AFunction {
    public static final Var GET_VALUE_VAR = RT.var("it.tornevia.vrtheater.values", "get-value");
    public static final Var SET_VAR = RT.var("clojure.core", "set");

    public static Object invokeStatic(Object config_item_m) {
        // set accepts anything seqable. A vector of ids becomes a set, an existing set comes back
        // equal, and null gives an empty set. A single string such as "ab" would become the
        // character set #{\a \b}.
        return ((IFn) SET_VAR.getRawRoot()).invoke(((IFn) GET_VALUE_VAR.getRawRoot()).invoke(config_item_m));
    }

    @Override
    public Object invoke(Object config_item_m) {
        return invokeStatic(config_item_m);
    }
}
