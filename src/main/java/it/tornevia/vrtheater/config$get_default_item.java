/*
 * Builds the default item of an option. It looks up id under :items of the template stored in the
 * state map and passes that raw entry to the item factory's createConfigItem, called by
 * reflection. get-item falls back here when the current config has no entry for id.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.Atom;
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
import clojure.lang.Reflector;
import clojure.lang.Sequential;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import it.tornevia.lib.configuration.OptionType;

// the template's item
public final class config$get_default_item extends AFunction {
    public static final Keyword ITEM_FACTORY_KW = RT.keyword(null, "item-factory");
    public static final Keyword TEMPLATE_KW = RT.keyword(null, "configuration-template");
    public static final Keyword ITEMS_KW = RT.keyword(null, "items");

    public static Object invokeStatic(Object state_m, Object id) {
        // state_m is the already dereferenced state map, not the atom. For an unknown id the last
        // lookup gives null, and the factory then receives null.
        Object item = RT.get(RT.get(RT.get(state_m, TEMPLATE_KW), ITEMS_KW), id);
        // Reflection resolves createConfigItem on the factory's runtime class at every call.
        return Reflector.invokeInstanceMethod(RT.get(state_m, ITEM_FACTORY_KW), "createConfigItem", new Object[] {item});
    }

    @Override
    public Object invoke(Object state_m, Object id) {
        return invokeStatic(state_m, id);
    }
}
