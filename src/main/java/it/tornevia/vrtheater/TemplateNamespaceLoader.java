/*
 * Sets up the current namespace for code that uses it. It refers clojure.core, imports four Java
 * classes, and requires two project namespaces under the aliases constrains and common, referring
 * const from the latter. All of this runs with this class's loader bound as the compiler loader.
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

public final class TemplateNamespaceLoader extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");
    public static final Var REQUIRE_VAR = RT.var("clojure.core", "require");
    /**
     * The require specs are built once as vectors; each invoke passes these same instances to
     * require.
     */
    public static final AFn CONSTRAINS_REQUIRE = (AFn)Tuple.create(Symbol.intern(null, "it.tornevia.vrtheater.vr-theater-constrains"), RT.keyword(null, "as"), Symbol.intern(null, "constrains"));
    public static final AFn COMMON_REQUIRE = (AFn)Tuple.create(Symbol.intern(null, "it.tornevia.vrtheater.vr-theater-common"),RT.keyword(null, "refer"), Tuple.create(Symbol.intern(null, "const")), RT.keyword(null, "as"),Symbol.intern(null, "common"));
    @Override
    public Object invoke() {
        // Compiler.LOADER is bound to this class's loader for the duration of the call. The
        // binding is popped in finally, so it is removed even when refer, an import or require
        // throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, TemplateNamespaceLoader.class.getClassLoader()));
        try {
            ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            // The imports go into whatever namespace *ns* holds when invoke runs.
            // classForNameNonLoading resolves each class without running its static initializer.
            Var CURRENT_NS = RT.CURRENT_NS;
            ((Namespace)CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("it.tornevia.vrtheater.OptionsConsts"));
            ((Namespace)CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("it.tornevia.lib.configuration.InfoStorage"));
            ((Namespace)CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("it.tornevia.lib.configuration.StringResourceProvider"));
            ((Namespace)CURRENT_NS.deref()).importClass(RT.classForNameNonLoading("java.util.Map"));
            // This equals requiring vr-theater-constrains :as constrains together with
            // vr-theater-common :refer [const] :as common. Whatever require returns is passed back
            // to the caller.
            return ((IFn)REQUIRE_VAR.getRawRoot()).invoke(CONSTRAINS_REQUIRE, COMMON_REQUIRE);
        } finally {
            Var.popThreadBindings();
        }
    }
}
