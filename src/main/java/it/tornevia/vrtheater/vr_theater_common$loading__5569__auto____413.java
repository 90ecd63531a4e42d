/*
 * Prepares the current namespace: it refers clojure.core and imports OptionsConsts and
 * CubemapValidator, with the compiler loader bound to this class's loader while it runs.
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

public final class vr_theater_common$loading__5569__auto____413 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");

    @Override
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, vr_theater_common$loading__5569__auto____413.class.getClassLoader()));
        try {
            Object ret = ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            Var CURRENT_NS = RT.CURRENT_NS;
            // Imports go to whichever namespace CURRENT_NS holds, so in-ns must already have
            // switched to the target; the class is looked up without running its static
            // initialiser.
            ret = ((Namespace)CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("it.tornevia.vrtheater.OptionsConsts"));
            ret = ((Namespace)CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("it.tornevia.lib.configuration.CubemapValidator"));
            return ret;
        } finally {
            // In finally so the binding is popped even when an import throws.
            Var.popThreadBindings();
        }
    }
}
