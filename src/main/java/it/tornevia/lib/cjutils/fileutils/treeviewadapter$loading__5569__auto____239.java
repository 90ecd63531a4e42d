/*
 * Namespace setup that runs when treeviewadapter loads. With the Compiler loader bound to this
 * class's loader, it refers clojure.core into the current namespace. It then imports the adapter,
 * delegate and id types plus Map, View and ViewGroup so the namespace can name them unqualified.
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

public final class treeviewadapter$loading__5569__auto____239 extends AFunction {
    public static final Var REFER_VAR = RT.var("clojure.core", "refer");
    public static final AFn CLOJURE_CORE_SYM = Symbol.intern(null, "clojure.core");


    @Override
    public Object invoke() {
        // The binding is pushed before any import so class lookups use this loader, and the
        // finally pops it even when a refer or an import throws, leaving the thread's bindings as
        // they were.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, treeviewadapter$loading__5569__auto____239.class.getClassLoader()));
        try {
            ((IFn)REFER_VAR.getRawRoot()).invoke(CLOJURE_CORE_SYM);
            // The namespace is read from the current-namespace Var at call time, so the imports
            // land in whichever namespace that Var holds.
            Namespace ns = (Namespace)RT.CURRENT_NS.deref();
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.fileutils.TreeViewAdapter"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.fileutils.GetViewDelegate"));
            ns.importClass(RT.classForNameNonLoading("it.tornevia.lib.cjutils.fileutils.TreeViewAdapterId"));
            ns.importClass(RT.classForNameNonLoading("java.util.Map"));
            ns.importClass(RT.classForNameNonLoading("android.view.View"));
            ns.importClass(RT.classForNameNonLoading("android.view.ViewGroup"));
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}
