/*
 * Registers the template namespace in the set of loaded libraries, so later requires of it find it
 * already loaded.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class vr_theater_template$fn__430 extends AFunction {
    public static final Var COMMUTE_VAR = RT.var("clojure.core", "commute");
    public static final Var DEREF_VAR = RT.var("clojure.core", "deref");
    public static final Var LOADED_LIBS_VAR = RT.var("clojure.core", "*loaded-libs*");
    public static final Var CONJ_VAR = RT.var("clojure.core", "conj");
    public static final AFn NS_SYMBOL = Symbol.intern(null, "it.tornevia.vrtheater.vr-theater-template");

    // (dosync (commute @#'clojure.core/*loaded-libs* conj 'it.tornevia.vrtheater.vr-theater-template))
    public static Object invokeStatic() {
        // commute only works inside a transaction and throws outside one, so this must run the way
        // load runs it, through LockingTransaction.runInTransaction; conj on a set leaves it
        // unchanged when the symbol is already there.
        return ((IFn) COMMUTE_VAR.getRawRoot()).invoke(((IFn) DEREF_VAR.getRawRoot()).invoke(LOADED_LIBS_VAR), CONJ_VAR.getRawRoot(), NS_SYMBOL);
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
