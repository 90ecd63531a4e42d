/*
 * Runs the content-cache namespace's loading step, referring clojure.core into the current
 * namespace while the compiler loader is bound to this class's class loader.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class content_cache$loading__5569__auto____345 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");

    @Override
    public Object invoke() {
        // The binding is pushed before refer and popped in finally, so the thread's bindings stay
        // balanced even if refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, content_cache$loading__5569__auto____345.class.getClassLoader()));
        try {
            ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}
