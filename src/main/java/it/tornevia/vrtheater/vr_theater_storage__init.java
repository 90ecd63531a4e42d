/*
 * Loads the vr-theater-storage namespace when this class is initialised. The static block fills
 * the fields, binds the namespace and class loader for the current thread, and runs load, which
 * switches to the namespace, prepares it, and finally binds -createVRTheaterStorage to its
 * function object, with metadata giving its argument list and source position.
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

public class vr_theater_storage__init {
    /**
     * Every field stays null until __init0 runs in the static block.
     */
    public static Var inNsVar = null;
    public static AFn nsSymbol = null;
    public static AFn clojureCoreSymbol = null;
    public static Var createVRTheaterStorageVar = null;
    public static AFn createVRTheaterStorageMeta = null;

    static {
        __init0();
        // pushNSandLoader gives in-ns a thread binding to change, so the namespace switch in load
        // stays on this thread and is undone by the pop below.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.vrtheater.vr_theater_storage__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "it.tornevia.vrtheater.vr-theater-storage");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        createVRTheaterStorageVar = RT.var("it.tornevia.vrtheater.vr-theater-storage", "-createVRTheaterStorage");
        createVRTheaterStorageMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "options-handler"), Symbol.intern(null, "language-provider"), Symbol.intern(null, "data-map"))})), RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_storage.clj");
    }

    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        new vr_theater_storage$loading__5569__auto____498().invoke();
        // The step runs inside a LockingTransaction, and any exception is rethrown unchecked
        // through sneakyThrow.
        if (!((Symbol) nsSymbol).equals(clojureCoreSymbol)) {
            try {
                LockingTransaction.runInTransaction(new vr_theater_storage$fn__500());
            } catch (Exception e) {
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        createVRTheaterStorageVar.setMeta((IPersistentMap) createVRTheaterStorageMeta);
        // Binding the root last means the var holds the function only after the setup above has
        // completed without throwing.
        createVRTheaterStorageVar.bindRoot(new vr_theater_storage$_createVRTheaterStorage());
    }
}
