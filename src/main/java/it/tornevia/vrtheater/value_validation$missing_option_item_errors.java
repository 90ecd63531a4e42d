/*
 * Reports a choice map that lacks its :name or :option key, returning a vector of up to two
 * messages with the :name message first.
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

// each choice needs a :name (label) and an :option (id)
public final class value_validation$missing_option_item_errors extends AFunction {
    public static final Keyword NAME_KW = RT.keyword(null, "name");
    public static final Keyword OPTION_KW = RT.keyword(null, "option");

    public static Object invokeStatic(Object option_m) {
        PersistentVector errors = PersistentVector.EMPTY;
        // Presence is tested with contains, so a key mapped to nil still counts as present.
        if (!RT.booleanCast(RT.contains(option_m, NAME_KW)))
            errors = errors.cons("choice without :name: " + RT.printString(option_m));
        // The two checks are independent: {} yields two messages, :name first and then :option.
        if (!RT.booleanCast(RT.contains(option_m, OPTION_KW)))
            errors = errors.cons("choice without :option: " + RT.printString(option_m));
        return errors;
    }

    @Override
    public Object invoke(Object option_m) {
        return invokeStatic(option_m);
    }
}
