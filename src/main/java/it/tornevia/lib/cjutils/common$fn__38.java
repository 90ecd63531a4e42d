package it.tornevia.lib.cjutils;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// (dosync (commute @#'clojure.core/*loaded-libs* conj 'it.tornevia.lib.cjutils.common))
public final class common$fn__38 extends AFunction {
    public static final Var COMMUTE_VAR = RT.var("clojure.core", "commute");
    public static final Var DEREF_VAR = RT.var("clojure.core", "deref");
    public static final Var LOADED_LIBS_VAR = RT.var("clojure.core", "*loaded-libs*");
    public static final Var CONJ_VAR = RT.var("clojure.core", "conj");
    public static final AFn NS_SYM = Symbol.intern(null, "it.tornevia.lib.cjutils.common");

    public static Object invokeStatic() {
        // Deref of the var yields the ref itself, which commute then updates; the var roots are
        // read at each call, not cached.
        return ((IFn) COMMUTE_VAR.getRawRoot()).invoke(((IFn) DEREF_VAR.getRawRoot()).invoke(LOADED_LIBS_VAR), CONJ_VAR.getRawRoot(), NS_SYM);
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
