/*
 * Sets up the Clojure namespace it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory when the
 * class is initialised. The static fields hold the namespace's vars, a few symbols and one
 * metadata map per var. __init0 fills all of them. load then switches to the namespace, runs its
 * loading and transaction steps, and gives each var its metadata and root value. Static blocks run
 * top to bottom, so every field is set before load reads it, and load runs inside thread bindings
 * that are pushed for this class's loader and popped even when loading fails.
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

public class treeviewadapterfactory__init {
    public static Var warnOnReflectionVar;
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static Var stateValueVar;
    /**
     * Each Meta field holds a persistent map typed as AFn, so every use in load casts it to
     * IPersistentMap before setMeta.
     */
    public static AFn stateValueMeta;
    public static AFn createTreeViewAdapterMeta;
    public static Var createTreeViewAdapterVar;
    public static AFn updateZipperMeta;
    public static Var updateZipperVar;
    public static AFn stateSuccessfullyCreatedMeta;
    public static Var stateSuccessfullyCreatedVar;
    public static AFn stateNotCreatedMeta;
    public static Var stateNotCreatedVar;
    public static AFn createFilterStatusListenerMeta;
    public static Var createFilterStatusListenerVar;
    /**
     * Used only in load's equality test against nsSymbol.
     */
    public static AFn clojureCoreSymbol;
    public static Var tagVar;
    public static AFn tagMeta;
    public static AFn prepareTreeMeta;
    public static Var prepareTreeVar;
    public static AFn clearContentCacheMeta;
    public static Var clearContentCacheVar;
    public static AFn initMeta;
    public static Var initVar;

    static {
        // This block must stay above the one that calls load: static initialisers run in textual
        // order, and load dereferences fields that only __init0 assigns, so swapping them would
        // throw a NullPointerException during class initialisation.
        __init0();
    }
    public static void load() {
        // Var.set changes the current thread's binding of the var, not its root, so the flag lasts
        // only until the finally block below pops the bindings.
        warnOnReflectionVar.set(Boolean.TRUE);
        ((IFn)inNsVar.getRawRoot()).invoke(treeviewadapterfactory__init.nsSymbol);
        // Runs after in-ns, so the namespace is already current while it executes.
        new treeviewadapterfactory$loading__5569__auto____341().invoke();
        // nsSymbol names this namespace, never clojure.core, so the test is always false and the
        // transaction branch is the one taken.
        if(Util.equals(treeviewadapterfactory__init.nsSymbol, clojureCoreSymbol)) {
        } else {
            try {
                // runInTransaction runs the function object inside an STM transaction and may run
                // it again if the transaction retries.
                LockingTransaction.runInTransaction(new treeviewadapterfactory$fn__386());
            } catch (Exception e) {
                // sneakyThrow rethrows the caught exception as is, checked or not, without a
                // throws clause; thrown from a static initialiser, it fails class initialisation
                // with ExceptionInInitializerError.
                throw Util.sneakyThrow(e);
            }
        }
        // Metadata is attached before bindRoot, so each var's arglists and source position are in
        // place by the time its function is bound.
        stateValueVar.setMeta((IPersistentMap)stateValueMeta);
        stateValueVar.bindRoot(new treeviewadapterfactory$state_value());
        // setMacro makes the compiler expand calls to state-value with this function instead of
        // calling it at run time. Its :doc says the expansion refers to a symbol this, so it works
        // only where such a local is in scope.
        stateValueVar.setMacro();
        createTreeViewAdapterVar.setMeta((IPersistentMap)createTreeViewAdapterMeta);
        createTreeViewAdapterVar.bindRoot(new treeviewadapterfactory$_createTreeViewAdapter());
        updateZipperVar.setMeta((IPersistentMap)updateZipperMeta);
        updateZipperVar.bindRoot(new treeviewadapterfactory$update_zipper());
        stateSuccessfullyCreatedVar.setMeta((IPersistentMap)stateSuccessfullyCreatedMeta);
        stateSuccessfullyCreatedVar.bindRoot(new treeviewadapterfactory$state_successfully_created());
        stateNotCreatedVar.setMeta((IPersistentMap)stateNotCreatedMeta);
        stateNotCreatedVar.bindRoot(new treeviewadapterfactory$state_not_created());
        createFilterStatusListenerVar.setMeta((IPersistentMap)createFilterStatusListenerMeta);
        createFilterStatusListenerVar.bindRoot(new treeviewadapterfactory$create_filter_status_listener());
        tagVar.setMeta((IPersistentMap)tagMeta);
        // TAG is bound to a plain string rather than a function object, and its metadata marks it
        // private.
        tagVar.bindRoot("cjutils:treeviewadapterfactory");
        prepareTreeVar.setMeta((IPersistentMap)prepareTreeMeta);
        prepareTreeVar.bindRoot(new treeviewadapterfactory$_prepareTree());
        clearContentCacheVar.setMeta((IPersistentMap)clearContentCacheMeta);
        clearContentCacheVar.bindRoot(new treeviewadapterfactory$_clearContentCache());
        initVar.setMeta((IPersistentMap)initMeta);
        initVar.bindRoot(new treeviewadapterfactory$_init());
    }
    static {
        // RT.classForName on this very class yields the loader that loaded it, and that loader is
        // pushed as a thread binding so the loading steps resolve classes through it.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory__init").getClassLoader());
        try {
            load();
        } finally {
            // Removes the bindings pushed above even when load throws, so changes made through
            // them, such as the reflection flag and the namespace switch, do not stay on the
            // initialising thread.
            Var.popThreadBindings();
        }
    }
    public static void __init0() {
        // RT.var finds or creates the named namespace and interns the var there, so these lookups
        // succeed before any root exists; roots stay unbound until load.
        warnOnReflectionVar = RT.var("clojure.core", "*warn-on-reflection*");
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        stateValueVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "state-value");
        // RT.map takes alternating keys and values: here :arglists [key], a :doc string, and
        // :line, :column and :file recording the position in treeviewadapterfactory.clj.
        stateValueMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "key")))), RT.keyword(null, "doc"), "Warning!!! This macro is NOT hygienic and requires \"this\" to be defined!", RT.keyword(null, "line"), Integer.valueOf(21), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapterfactory.clj");
        createTreeViewAdapterVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-createTreeViewAdapter");
        // The this symbol carries :tag metadata naming TreeViewAdapterFactory as a type hint, and
        // the recorded arglist is [this path].
        createTreeViewAdapterMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "this").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.TreeViewAdapterFactory"))), Symbol.intern(null, "path")))), RT.keyword(null, "line"), Integer.valueOf(26), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapterfactory.clj");
        updateZipperVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "update-zipper");
        // :private true keeps update-zipper out of the namespace's public vars, as it does for
        // create-filter-status-listener and TAG below.
        updateZipperMeta = (AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "new-zipper")))), RT.keyword(null, "line"), Integer.valueOf(34), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapterfactory.clj");
        stateSuccessfullyCreatedVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "state-successfully-created");
        // Records four parameters: this hinted as TreeViewAdapterFactory, listener hinted as
        // TreeViewAdapterFactoryListener, then new-zipper and start-path without hints.
        stateSuccessfullyCreatedMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "this").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.TreeViewAdapterFactory"))), Symbol.intern(null, "listener").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "TreeViewAdapterFactoryListener"))), Symbol.intern(null, "new-zipper"), Symbol.intern(null, "start-path")))), RT.keyword(null, "line"), Integer.valueOf(39), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapterfactory.clj");
        stateNotCreatedVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "state-not-created");
        stateNotCreatedMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "this").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.TreeViewAdapterFactory"))), Symbol.intern(null, "listener").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "TreeViewAdapterFactoryListener")))))), RT.keyword(null, "line"), Integer.valueOf(44), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapterfactory.clj");
        createFilterStatusListenerVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "create-filter-status-listener");
        createFilterStatusListenerMeta = (AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "treeview-adapter-factory"), Symbol.intern(null, "parent-listener")))), RT.keyword(null, "line"), Integer.valueOf(49), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapterfactory.clj");
        tagVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "TAG");
        tagMeta = (AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(57), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapterfactory.clj");
        prepareTreeVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-prepareTree");
        // Records six parameters, of which only this and parent-listener carry type hints.
        prepareTreeMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "this").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.TreeViewAdapterFactory"))), Symbol.intern(null, "parent-listener").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "TreeViewAdapterFactoryListener"))), Symbol.intern(null, "current-path"), Symbol.intern(null, "media-location"), Symbol.intern(null, "media-type"), Symbol.intern(null, "context")))), RT.keyword(null, "line"), Integer.valueOf(59), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapterfactory.clj");
        clearContentCacheVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-clearContentCache");
        // Tuple.create() with no arguments gives an empty vector, so the recorded arglist is []
        // and -clearContentCache takes no parameters.
        clearContentCacheMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword(null, "line"), Integer.valueOf(74), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapterfactory.clj");
        initVar = RT.var("it.tornevia.lib.cjutils.fileutils.treeviewadapterfactory", "-init");
        // The single parameter get-view-delegate is hinted with the unqualified type
        // GetViewDelegate.
        initMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "get-view-delegate").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "GetViewDelegate")))))), RT.keyword(null, "line"), Integer.valueOf(77), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/treeviewadapterfactory.clj");
    }
}
