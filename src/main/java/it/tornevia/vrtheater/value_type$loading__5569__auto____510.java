/*
 * Sets up the value-type namespace as it loads. It refers clojure.core and imports OptionType, so
 * the namespace's code can use the short name.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class value_type$loading__5569__auto____510 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");

    @Override
    public Object invoke() {
        // Compiler.LOADER is bound to this class's loader during setup and popped in finally, even
        // if a step throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, value_type$loading__5569__auto____510.class.getClassLoader()));
        try {
            ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            // The import finds OptionType without running its static initializer.
            return ((Namespace)RT.CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("it.tornevia.lib.configuration.OptionType"));
        } finally {
            Var.popThreadBindings();
        }
    }
}
