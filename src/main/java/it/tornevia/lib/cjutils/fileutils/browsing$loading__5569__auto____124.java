/*
 * Sets up the browsing namespace when invoked. It refers clojure.core, imports the Android,
 * ProgressListener, java.util and java.net classes its functions use, then requires clojure.zip
 * and clojure.string.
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

public final class browsing$loading__5569__auto____124 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");
    public static final Var REQUIRE_VAR = RT.var("clojure.core", "require");
    public static final AFn REQUIRE_0 = Symbol.intern(null, "clojure.zip");
    public static final AFn REQUIRE_1 = Symbol.intern(null, "clojure.string");

    @Override
    public Object invoke() {
        // Binds Compiler.LOADER, for this thread only, to the loader that loaded this class, so
        // that require resolves namespaces and classes through that same loader.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, browsing$loading__5569__auto____124.class.getClassLoader()));
        try {
            ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            // Imports go into whatever namespace RT.CURRENT_NS holds at call time, so this must
            // run while the browsing namespace is current.
            Namespace ns = (Namespace)RT.CURRENT_NS.deref();
            // classForNameNonLoading finds each class without running its static initializers.
            ns.importClass(RT.classForNameNonLoading("android.content.Context"));
            ns.importClass(RT.classForNameNonLoading("android.database.Cursor"));
            ns.importClass(RT.classForNameNonLoading("android.provider.MediaStore"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.fileutils.ProgressListener"));
            ns.importClass(RT.classForNameNonLoading("java.util.List"));
            ns.importClass(RT.classForNameNonLoading("java.util.Map"));
            ns.importClass(RT.classForNameNonLoading("java.util.Vector"));
            ns.importClass(RT.classForNameNonLoading("java.util.HashMap"));
            ns.importClass(RT.classForNameNonLoading("java.net.URLConnection"));
            // The require result is returned. If either namespace fails to load, the exception
            // propagates after the finally block has popped the binding.
            return ((IFn)REQUIRE_VAR.getRawRoot()).invoke(REQUIRE_0, REQUIRE_1);
        } finally {
            // Popping in finally keeps the thread's binding stack balanced even when refer, an
            // import or require throws.
            Var.popThreadBindings();
        }
    }
}
