/*
 * Creates the Clojure namespace it.tornevia.vrtheater.value-type on class initialization and
 * defines its single var, option-type-for-value. The static initializer runs __init0 to fill the
 * static fields and pushes namespace and loader bindings. It then calls load, which enters the
 * namespace and sets the var's metadata and root, and pops the bindings in finally.
 */
package it.tornevia.vrtheater;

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

public class value_type__init {
    public static Var const__0 = null;
    public static AFn const__1 = null;
    public static AFn const__2 = null;
    public static Var const__3 = null;
    public static AFn const__11 = null;

    static {
        // Must precede load, which dereferences the fields that __init0 assigns.
        __init0();
        clojure.lang.Compiler.pushNSandLoader(clojure.lang.RT.classForName("it.tornevia.vrtheater.value_type__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern((String)null, "it.tornevia.vrtheater.value-type");
        const__2 = Symbol.intern((String)null, "clojure.core");
        const__3 = RT.var("it.tornevia.vrtheater.value-type", "option-type-for-value");
        // Carries no :private flag, so other namespaces may call the function; one arity taking
        // value-m.
        const__11 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "value-m"))})), RT.keyword((String)null, "line"), 4, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "it/tornevia/vrtheater/value_type.clj");
    }

    public static void load() {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        (new value_type$loading__5569__auto____510()).invoke();
        // The namespace symbol differs from clojure.core, so the transaction below always runs.
        if(!((Symbol)const__1).equals(const__2))
            try {
                LockingTransaction.runInTransaction(new value_type$fn__512());
            } catch (Exception e) {
                // Rethrows the checked exception unwrapped, since load declares none.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        Var optionTypeVar = const__3;
        // Metadata is set before the root is bound, matching the order used for every var in this
        // loader.
        optionTypeVar.setMeta((IPersistentMap)const__11);
        optionTypeVar.bindRoot(new value_type$option_type_for_value());
    }
}
