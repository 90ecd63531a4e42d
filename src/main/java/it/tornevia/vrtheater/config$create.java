/*
 * Turns a state atom into the storage object by passing it to the constructor of
 * config$create$reify__627; _createConfig calls it with the atom it has just built.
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

// the ConfigurableInfoStorage over the state atom
public final class config$create extends AFunction {


    /**
     * Performs no check on state; a null argument reaches the constructor as is.
     */
    public static Object invokeStatic(Object state) {
        return new config$create$reify__627(state);
    }

    @Override
    public Object invoke(Object state) {
        return invokeStatic(state);
    }
}
