/*
 * Sets up the debug-options namespace while Compiler.LOADER is bound to this class's loader. It
 * refers clojure.core, imports android.os.Environment into the current namespace, and requires
 * clojure.edn under the alias edn. Then it pops the binding and returns what require returned.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

// (ns it.tornevia.vrtheater.debug-options (:require [clojure.edn :as edn]) (:import android.os.Environment))
public final class debug_options$loading__5569__auto____766 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");
    public static final Var REQUIRE_VAR = RT.var("clojure.core", "require");
    /**
     * The libspec [clojure.edn :as edn], built once and passed to require.
     */
    public static final AFn EDN_REQUIRE = (AFn)Tuple.create(Symbol.intern(null, "clojure.edn"), RT.keyword(null, "as"), Symbol.intern(null, "edn"));

    @Override
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, debug_options$loading__5569__auto____766.class.getClassLoader()));
        try {
            ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            ((Namespace)RT.CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("android.os.Environment"));
            return ((IFn)REQUIRE_VAR.getRawRoot()).invoke(EDN_REQUIRE);
        } finally {
            // Popping in finally restores the thread's bindings even if require fails.
            Var.popThreadBindings();
        }
    }
}
