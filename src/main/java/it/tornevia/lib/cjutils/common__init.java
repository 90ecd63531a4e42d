/*
 * Sets up the it.tornevia.lib.cjutils.common Clojure namespace when the class is first loaded and
 * defines its android-log var. The static block fills the constant fields through __init0, pushes
 * namespace and class-loader bindings, runs load, and then pops those bindings.
 */
package it.tornevia.lib.cjutils;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class common__init {
    public static Var const__0 = null;
    public static AFn const__1 = null;
    public static AFn const__2 = null;
    public static Var const__3 = null;
    public static AFn const__11 = null;

    static {
        // Must run before load, since load dereferences fields that start out null.
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.lib.cjutils.common__init").getClassLoader());
        try {
            load();
        }
        finally
        {
            // Placed in finally so the pushed bindings are undone even when load throws.
            Var.popThreadBindings();
        }
    }

    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new common$loading__5569__auto____36().invoke();
        // The transaction step is skipped only when the namespace being loaded is clojure.core
        // itself.
        if (!((Symbol) const__1).equals(const__2)) {
            try {
                LockingTransaction.runInTransaction(new common$fn__38());
            } catch (Exception e) {
                // sneakyThrow rethrows the checked exception without declaring it, so the
                // exception escapes the static initializer.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        // Metadata goes on before the root is bound, and it records a variadic argument list.
        const__3.setMeta((IPersistentMap) const__11);
        const__3.bindRoot(new common$android_log());
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "it.tornevia.lib.cjutils.common");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("it.tornevia.lib.cjutils.common", "android-log");
        const__11 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{ Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "args")) })), RT.keyword(null, "line"), Integer.valueOf(4), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/common.clj");
    }
}
