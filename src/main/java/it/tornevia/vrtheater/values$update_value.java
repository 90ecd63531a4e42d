/*
 * Replaces an item's value and checks the outcome before returning it. A choices map goes through
 * update-choice-value; a plain value is widened to the current number type and stored directly.
 * The updated map must give the same result from get-option-type and pass value-map-errors,
 * otherwise an IllegalArgumentException naming the item is thrown.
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

// the item map with new-content as value, coerced to the item's number type; IllegalArgumentException for a value of another type, out of range or not among the choices
public final class values$update_value extends AFunction {
    public static final Keyword VALUE_KW = RT.keyword(null, "value");
    public static final Keyword NAME_KW = RT.keyword(null, "name");
    public static final Var UPDATE_CHOICE_VAR = RT.var("it.tornevia.vrtheater.values", "update-choice-value");
    public static final Var GET_OPTION_TYPE_VAR = RT.var("it.tornevia.vrtheater.values", "get-option-type");
    public static final Var ERRORS_VAR = RT.var("it.tornevia.vrtheater.value-validation", "value-map-errors");

    public static Object invokeStatic(Object config_item_m, Object new_content) {
        Object value = RT.get(config_item_m, VALUE_KW);
        Object updated;
        if (value instanceof IPersistentMap)
            updated = ((IFn) UPDATE_CHOICE_VAR.getRawRoot()).invoke(config_item_m, new_content);
        else {
            // Widening lets callers pass Java ints or floats for stored longs and doubles. With a
            // current value of 5 (Long), an Integer 7 becomes 7L; with 0.5 (Double), an Integer 1
            // becomes 1.0. A Double offered for a Long value is stored as it is.
            if (value instanceof Long && (new_content instanceof Integer || new_content instanceof Short || new_content instanceof Byte))
                new_content = ((Number) new_content).longValue();
            else if (value instanceof Double && new_content instanceof Number)
                new_content = ((Number) new_content).doubleValue();
            updated = RT.assoc(config_item_m, VALUE_KW, new_content);
        }
        // The option types before and after are compared with != (by reference), so the new
        // content cannot change what kind of item this is.
        Object type = ((IFn) GET_OPTION_TYPE_VAR.getRawRoot()).invoke(config_item_m);
        if (type != ((IFn) GET_OPTION_TYPE_VAR.getRawRoot()).invoke(updated))
            throw new IllegalArgumentException(RT.get(config_item_m, NAME_KW) + ": " + type + " value expected, got " + RT.printString(new_content));
        // Validation runs on the updated map, so range and choice errors come from the new
        // content. The errors are printed into the exception message, and nothing is returned in
        // that case.
        Object errors = ((IFn) ERRORS_VAR.getRawRoot()).invoke(updated);
        if (RT.count(errors) != 0)
            throw new IllegalArgumentException(RT.get(config_item_m, NAME_KW) + ": " + RT.printString(errors));
        return updated;
    }

    @Override
    public Object invoke(Object config_item_m, Object new_content) {
        return invokeStatic(config_item_m, new_content);
    }
}
