/*
 * Builds a configuration storage from a template, an options handler and an item factory. It wraps
 * them in a state map held by an atom and hands that atom to the create function, which returns
 * the storage object. The parts that change while the storage is in use are atoms of their own
 * inside the map: the current config and the constraints start as empty maps, and the validator
 * starts as nil. The template, handler and factory are stored as given.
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

// ConfigStorage.createConfig: a storage with no changed item, no constraint and no validator yet
public final class config$_createConfig extends AFunction {
    /**
     * Keys of the state map. get-item, get-default-item and change-value-for-key! look up the same
     * keywords, so renaming one here breaks those lookups.
     */
    public static final Keyword CURRENT_CONFIG_KW = RT.keyword(null, "current-config");
    public static final Keyword CONSTRAINTS_KW = RT.keyword(null, "constraints");
    public static final Keyword VALIDATOR_KW = RT.keyword(null, "validator");
    public static final Keyword OPTIONS_HANDLER_KW = RT.keyword(null, "options-handler");
    public static final Keyword TEMPLATE_KW = RT.keyword(null, "configuration-template");
    public static final Keyword ITEM_FACTORY_KW = RT.keyword(null, "item-factory");
    public static final Var CREATE_VAR = RT.var("it.tornevia.vrtheater.config", "create");

    public static Object invokeStatic(Object configuration_template, Object options_handler, Object item_factory) {
        // create is read through its var on every call, so a redefinition of it takes effect
        // without rebuilding this function.
        return ((IFn) CREATE_VAR.getRawRoot()).invoke(new Atom(RT.mapUniqueKeys(CURRENT_CONFIG_KW, new Atom(PersistentArrayMap.EMPTY), CONSTRAINTS_KW, new Atom(PersistentArrayMap.EMPTY),
                VALIDATOR_KW, new Atom(null), OPTIONS_HANDLER_KW, options_handler, TEMPLATE_KW, configuration_template, ITEM_FACTORY_KW, item_factory)));
    }

    @Override
    public Object invoke(Object configuration_template, Object options_handler, Object item_factory) {
        return invokeStatic(configuration_template, options_handler, item_factory);
    }
}
