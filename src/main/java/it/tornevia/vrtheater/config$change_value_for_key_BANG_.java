/*
 * Changes one option's value in a storage's state and can then notify that option's constraint. It
 * reads the item through get-item before and after update-config!, so the constraint receives both
 * the old and the new item. It finds the constraint by id in the atom held under :constraints.
 * state is an atom over the state map, and it is dereferenced again at each step.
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

// update the item's value, then let the option's constraint act (when trigger-constraint) even if the value is the same
public final class config$change_value_for_key_BANG_ extends AFunction {
    public static final Keyword CONSTRAINTS_KW = RT.keyword(null, "constraints");
    public static final Var GET_ITEM_VAR = RT.var("it.tornevia.vrtheater.config", "get-item");
    public static final Var UPDATE_CONFIG_VAR = RT.var("it.tornevia.vrtheater.config", "update-config!");
    public static final Var DEREF_VAR = RT.var("clojure.core", "deref");

    public static Object invokeStatic(Object this_, Object state, Object id, Object new_value, Object trigger_constraint) {
        // Must run before update-config!, otherwise old_item would already carry the new value.
        Object old_item = ((IFn) GET_ITEM_VAR.getRawRoot()).invoke(((IFn) DEREF_VAR.getRawRoot()).invoke(state), id);
        ((IFn) UPDATE_CONFIG_VAR.getRawRoot()).invoke(((IFn) DEREF_VAR.getRawRoot()).invoke(state), id, new_value);
        Object new_item = ((IFn) GET_ITEM_VAR.getRawRoot()).invoke(((IFn) DEREF_VAR.getRawRoot()).invoke(state), id);
        // The :constraints entry is an atom mapping ids to constraint objects. An id with no
        // constraint gives null, and then no notification is sent.
        Object constraint = RT.get(((IFn) DEREF_VAR.getRawRoot()).invoke(RT.get(((IFn) DEREF_VAR.getRawRoot()).invoke(state), CONSTRAINTS_KW)), id);
        // Both conditions must hold: a false or nil trigger_constraint suppresses the call even
        // when a constraint exists. The method is found by reflection and receives this_, so the
        // constraint can act on the storage.
        if (RT.booleanCast(trigger_constraint) && constraint != null)
            Reflector.invokeInstanceMethod(constraint, "updateForValueChange", new Object[] {this_, old_item, new_item});
        // Returns null on every path; callers see the effect only through the state.
        return null;
    }

    @Override
    public Object invoke(Object this_, Object state, Object id, Object new_value, Object trigger_constraint) {
        return invokeStatic(this_, state, id, new_value, trigger_constraint);
    }
}
