/*
 * Stores a new selection in an item's choices map. It returns a new item whose :value has
 * :selected replaced, with every other entry kept.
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

// select new-selection in a choices map: an id for :exclusive, a set of ids for :multiple (any java Collection)
public final class values$update_choice_value extends AFunction {
    public static final Keyword VALUE_KW = RT.keyword(null, "value");
    public static final Keyword SELECTED_KW = RT.keyword(null, "selected");

    public static Object invokeStatic(Object config_item_m, Object new_selection) {
        // A java Collection that is not already a Clojure set, such as a java.util.List or a
        // persistent vector, becomes a persistent hash set, so selections compare as sets: a List
        // of "a", "b", "a" becomes #{"a" "b"}. A String id is stored unchanged.
        if (new_selection instanceof java.util.Collection && !(new_selection instanceof IPersistentSet))
            new_selection = PersistentHashSet.create(RT.seq(new_selection));
        // Both assoc calls build new maps, so the caller's item is untouched. Nothing is validated
        // here; update-value checks the result afterwards.
        return RT.assoc(config_item_m, VALUE_KW, RT.assoc(RT.get(config_item_m, VALUE_KW), SELECTED_KW, new_selection));
    }

    @Override
    public Object invoke(Object config_item_m, Object new_selection) {
        return invokeStatic(config_item_m, new_selection);
    }
}
