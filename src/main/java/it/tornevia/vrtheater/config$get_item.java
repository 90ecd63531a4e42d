/*
 * Returns the config item for an option id. It prefers the value stored in the current config and
 * falls back to the template default. Both paths turn the raw entry into an item through the item
 * factory, so callers receive factory-made items either way.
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

// the item of the current config, or the template's default when it was never changed
public final class config$get_item extends AFunction {
    public static final Keyword ITEM_FACTORY_KW = RT.keyword(null, "item-factory");
    public static final Keyword CURRENT_CONFIG_KW = RT.keyword(null, "current-config");
    public static final Var DEREF_VAR = RT.var("clojure.core", "deref");

    public static Object invokeStatic(Object state_m, Object id) {
        // :current-config holds an atom, so it is dereferenced before the lookup. For example, a
        // current config that maps only id A to 5 yields 5 for A and null for any other id.
        Object item = RT.get(((IFn) DEREF_VAR.getRawRoot()).invoke(RT.get(state_m, CURRENT_CONFIG_KW)), id);
        // Only null triggers the fallback; an entry stored as false is kept and passed to the
        // factory.
        if (item == null)
            return config$get_default_item.invokeStatic(state_m, id);
        return Reflector.invokeInstanceMethod(RT.get(state_m, ITEM_FACTORY_KW), "createConfigItem", new Object[] {item});
    }

    @Override
    public Object invoke(Object state_m, Object id) {
        return invokeStatic(state_m, id);
    }
}
