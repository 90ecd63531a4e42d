/*
 * Sets up the treeviewadapterfactory namespace when it loads. It refers clojure.core, imports the
 * listener, delegate, file-type and Android Context classes, and requires the content-cache,
 * browsing, treeviewadapter and filterclass namespaces. The other functions of this namespace call
 * vars from those namespaces, so the require must have run before those functions are first
 * called.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class treeviewadapterfactory$loading__5569__auto____341 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");
    public static final Var REQUIRE_VAR = RT.var("clojure.core", "require");
    public static final AFn REQUIRE_0 = Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.content-cache");
    public static final AFn REQUIRE_1 = Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.browsing");
    public static final AFn REQUIRE_2 = Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.treeviewadapter");
    public static final AFn REQUIRE_3 = Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.filterclass");

    @Override
    public Object invoke() {
        // Binds Compiler.LOADER to this class's loader so the required namespaces load through it.
        // The finally block pops the binding even if an import or a require throws, which keeps
        // the thread's binding stack balanced.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, treeviewadapterfactory$loading__5569__auto____341.class.getClassLoader()));
        try {
            ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            // CURRENT_NS is read at call time, so the imports go into whichever namespace is
            // current during loading.
            Namespace ns = (Namespace)RT.CURRENT_NS.deref();
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.fileutils.TreeViewAdapterFactoryListener"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.fileutils.FilterStatusListener"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.fileutils.GetViewDelegate"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.fileutils.FileTypes"));
            ns.importClass(RT.classForNameNonLoading("android.content.Context"));
            // All four namespaces are required in a single call, in this order, and require's
            // value is returned.
            return ((IFn)REQUIRE_VAR.getRawRoot()).invoke(REQUIRE_0, REQUIRE_1, REQUIRE_2, REQUIRE_3);
        } finally {
            Var.popThreadBindings();
        }
    }
}
