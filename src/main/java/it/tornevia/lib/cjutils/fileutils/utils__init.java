/*
 * Sets up the Clojure namespace it.tornevia.lib.cjutils.fileutils.utils when the class is
 * initialised. __init0 interns its two vars and builds their metadata. load then runs inside
 * thread bindings pushed for this class's loader: it switches to the namespace, runs its loading
 * and transaction steps, and binds each var's root to a function object. Static blocks run in
 * order, so fields are filled before load reads them.
 */
package it.tornevia.lib.cjutils.fileutils;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

public class utils__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn forceClojureInitializationMeta;
    public static Var warnOnReflectionVar;
    public static AFn getMovieInfoMeta;
    public static AFn clojureCoreSymbol;
    public static Var forceClojureInitializationVar;
    public static Var getMovieInfoVar;

    static {
        // Must stay above the block that calls load, because load reads the fields assigned here.
        __init0();
    }
    public static void load() {
        ((IFn)inNsVar.getRawRoot()).invoke(utils__init.nsSymbol);
        new utils$loading__5569__auto____297().invoke();
        if(Util.equals(utils__init.nsSymbol, clojureCoreSymbol)) {
        } else {
            try {
                // nsSymbol never equals clojure.core, so this transaction always runs; any
                // exception it throws is rethrown unchanged and fails class initialisation.
                LockingTransaction.runInTransaction(new utils$fn__335());
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
        // Here the flag is set only after the namespace steps above. It changes this thread's
        // binding, which the finally block below discards.
        warnOnReflectionVar.set(Boolean.TRUE);
        forceClojureInitializationVar.setMeta((IPersistentMap)forceClojureInitializationMeta);
        forceClojureInitializationVar.bindRoot(new utils$_forceClojureInitialization());
        getMovieInfoVar.setMeta((IPersistentMap)getMovieInfoMeta);
        getMovieInfoVar.bindRoot(new utils$_getMovieInfo());
    }
    static {
        // The pushed loader comes from this class itself, so anything loaded during load resolves
        // through the same loader.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.lib.cjutils.fileutils.utils__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the bindings even when load throws, so nothing set through them stays on the
            // initialising thread.
            Var.popThreadBindings();
        }
    }
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.utils");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        warnOnReflectionVar = RT.var("clojure.core", "*warn-on-reflection*");
        forceClojureInitializationVar = RT.var("it.tornevia.lib.cjutils.fileutils.utils", "-forceClojureInitialization");
        // An empty Tuple gives the arglist [], so -forceClojureInitialization is recorded as
        // taking no arguments.
        forceClojureInitializationMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword(null, "line"), Integer.valueOf(14), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/utils.clj");
        getMovieInfoVar = RT.var("it.tornevia.lib.cjutils.fileutils.utils", "-getMovieInfo");
        // Records three parameters, hinted as android.content.Context, String and
        // MovieProbedListener, so interop calls on them can resolve without reflection.
        getMovieInfoMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "context").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "android.content.Context"))), Symbol.intern(null, "url").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))), Symbol.intern(null, "listener").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.MovieProbedListener")))))), RT.keyword(null, "line"), Integer.valueOf(17), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/utils.clj");
    }
}
