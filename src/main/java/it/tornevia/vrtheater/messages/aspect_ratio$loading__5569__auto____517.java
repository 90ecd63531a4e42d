/*
 * Sets up the aspect-ratio namespace as it loads. It refers clojure.core into the namespace and
 * imports AspectRatio and DefaultAspectRatio, so the namespace's code can use their short names.
 */
package it.tornevia.vrtheater.messages;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class aspect_ratio$loading__5569__auto____517 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");

    public static Object invokeStatic() {
        // Compiler.LOADER is bound to this class's loader while setup runs, and the finally pops
        // the binding even if a step throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, aspect_ratio$loading__5569__auto____517.class.getClassLoader()));
        try {
            ((IFn) REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            Var CURRENT_NS = RT.CURRENT_NS;
            ((Namespace) CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("it.tornevia.vrtheater.messages.AspectRatio"));
            // The returned value is the result of the last import.
            return ((Namespace) CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("it.tornevia.vrtheater.messages.DefaultAspectRatio"));
        } finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
