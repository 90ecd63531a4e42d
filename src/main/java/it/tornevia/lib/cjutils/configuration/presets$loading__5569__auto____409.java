/*
 * Sets up the presets namespace as it loads: refers clojure.core, imports four classes into the
 * current namespace and requires vr-theater-presets under the alias vr-presets. All of this runs
 * with Compiler.LOADER bound to this class's class loader.
 */
package it.tornevia.lib.cjutils.configuration;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

// (ns ... (:import Presets Optional InfoStorage ResourceProvider) (:require [it.tornevia.vrtheater.vr-theater-presets :as vr-presets]))
public final class presets$loading__5569__auto____409 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");
    public static final Var REQUIRE_VAR = RT.var("clojure.core", "require");
    public static final AFn PRESETS_REQUIRE = (AFn) Tuple.create(Symbol.intern(null, "it.tornevia.vrtheater.vr-theater-presets"), RT.keyword(null, "as"), Symbol.intern(null, "vr-presets"));

    @Override
    public Object invoke() {
        // The thread-local loader binding makes classes and namespaces loaded during this call
        // resolve through the app's class loader.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, presets$loading__5569__auto____409.class.getClassLoader()));
        try {
            ((IFn) REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            // Imports go into whatever *ns* is current, so this must run while the presets
            // namespace is bound.
            Namespace ns = (Namespace) RT.CURRENT_NS.deref();
            // classForNameNonLoading finds the class without running its static initializer.
            ns.importClass(RT.classForNameNonLoading("it.tornevia.vrtheater.Presets"));
            ns.importClass(RT.classForNameNonLoading("com.google.common.base.Optional"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.configuration.InfoStorage"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.configuration.ResourceProvider"));
            return ((IFn) REQUIRE_VAR.getRawRoot()).invoke(PRESETS_REQUIRE);
        } finally {
            // Pops in finally, so the thread's bindings stay balanced even when require throws.
            Var.popThreadBindings();
        }
    }
}
