/*
 * Sets up a namespace as it loads by referring every public var of clojure.core into the current
 * namespace, with Compiler.LOADER bound to the class loader that loaded this class.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

public final class android$loading__5569__auto____819 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");

    @Override
    public Object invoke() {
        // The LOADER binding is thread-local, so any class lookup made during refer goes through
        // this class's loader only while the call runs.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, android$loading__5569__auto____819.class.getClassLoader()));
        try {
            Object ret = ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            return ret;
        } finally {
            // Popping in finally keeps the thread's binding stack balanced even when refer throws.
            Var.popThreadBindings();
        }
    }
}
