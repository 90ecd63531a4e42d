/*
 * Adapts one choice map to the ConfigChoice interface by wrapping it in the reify class, which
 * reads :option and :name only when asked.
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

// a choice {:name label :option id} as a ConfigChoice
public final class values$convert_option_item extends AFunction {


    /**
     * Nothing is validated here: a map without :option still converts and later reports a null id.
     * Each call makes a new wrapper.
     */
    public static Object invokeStatic(Object option) {
        return new values$convert_option_item$reify__683(option);
    }

    @Override
    public Object invoke(Object option) {
        return invokeStatic(option);
    }
}
