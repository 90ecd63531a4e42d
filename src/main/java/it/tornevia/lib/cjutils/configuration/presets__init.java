/*
 * Loads the it.tornevia.lib.cjutils.configuration.presets Clojure namespace when the class
 * initialises and defines seven vars in it. __init0 resolves each var and builds a metadata map
 * holding its argument list and source position. load then switches into the namespace and runs
 * its loading and transactional setup functions. After that, load gives each var its metadata
 * followed by its function object. The static block wraps load in pushed namespace and loader
 * bindings, which are always popped afterwards.
 */
package it.tornevia.lib.cjutils.configuration;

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

public class presets__init {
    /**
     * Field numbers skip values; each Var field is followed by the metadata map that load attaches
     * to it.
     */
    public static Var const__0 = null;
    public static AFn const__1 = null;
    public static AFn const__2 = null;
    public static Var const__3 = null;
    public static AFn const__11 = null;
    public static Var const__12 = null;
    public static AFn const__15 = null;
    public static Var const__16 = null;
    public static AFn const__19 = null;
    public static Var const__20 = null;
    public static AFn const__23 = null;
    public static Var const__24 = null;
    public static AFn const__27 = null;
    public static Var const__28 = null;
    public static AFn const__31 = null;
    public static Var const__32 = null;
    public static AFn const__35 = null;
    public static Var const__36 = null;
    public static AFn const__39 = null;

    static {
        // Fills every field first; load would fail on the null fields if it ran before this.
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.lib.cjutils.configuration.presets__init").getClassLoader());
        try {
            load();
        }
        finally
        {
            // Popping in finally undoes the pushed bindings whether or not load completes.
            Var.popThreadBindings();
        }
    }

    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new presets$loading__5569__auto____409().invoke();
        // Symbols compare by name, so this test passes for every namespace except clojure.core.
        if (!((Symbol) const__1).equals(const__2)) {
            try {
                LockingTransaction.runInTransaction(new presets$fn__473());
            } catch (Exception e) {
                // Checked exceptions from the transaction are rethrown unchecked and escape the
                // static initializer.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        // Each var gets its metadata before its root binding, in the order the fields are
        // declared.
        const__3.setMeta((IPersistentMap) const__11);
        const__3.bindRoot(new presets$throw_illegal_state_exception());

        const__12.setMeta((IPersistentMap) const__15);
        const__12.bindRoot(new presets$get_preset());

        const__16.setMeta((IPersistentMap) const__19);
        const__16.bindRoot(new presets$get_optional_string_field());

        const__20.setMeta((IPersistentMap) const__23);
        const__20.bindRoot(new presets$get_warning_message());

        const__24.setMeta((IPersistentMap) const__27);
        const__24.bindRoot(new presets$get_continue_button_message());

        const__28.setMeta((IPersistentMap) const__31);
        const__28.bindRoot(new presets$create_presets_checked());

        const__32.setMeta((IPersistentMap) const__35);
        const__32.bindRoot(new presets$create_presets());

        const__36.setMeta((IPersistentMap) const__39);
        const__36.bindRoot(new presets$_create());
    }

    public static void __init0() {
        // in-ns is looked up in clojure.core and is used by load to enter this namespace.
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "it.tornevia.lib.cjutils.configuration.presets");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("it.tornevia.lib.cjutils.configuration.presets", "throw-illegal-state-exception");
        // throw-illegal-state-exception is described as taking a single index argument.
        const__11 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "index"))})), RT.keyword(null, "line"), Integer.valueOf(14), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/configuration/presets.clj");
        const__12 = RT.var("it.tornevia.lib.cjutils.configuration.presets", "get-preset");
        // get-preset takes the presets and an index.
        const__15 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{ Tuple.create(Symbol.intern(null, "presets"), Symbol.intern(null, "index")) })), RT.keyword(null, "line"), Integer.valueOf(17), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/configuration/presets.clj");
        const__16 = RT.var("it.tornevia.lib.cjutils.configuration.presets", "get-optional-string-field");
        // get-optional-string-field takes presets, resource-provider, index and field, which is
        // one parameter more than the two message getters that follow.
        const__19 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{ Tuple.create(Symbol.intern(null, "presets"), Symbol.intern(null, "resource-provider"), Symbol.intern(null, "index"), Symbol.intern(null, "field")) })), RT.keyword(null, "line"), Integer.valueOf(23), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/configuration/presets.clj");
        const__20 = RT.var("it.tornevia.lib.cjutils.configuration.presets", "get-warning-message");
        const__23 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "presets"), Symbol.intern(null, "resource-provider"), Symbol.intern(null, "index"))})), RT.keyword(null, "line"), Integer.valueOf(28), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/configuration/presets.clj");
        const__24 = RT.var("it.tornevia.lib.cjutils.configuration.presets", "get-continue-button-message");
        const__27 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{ Tuple.create(Symbol.intern(null, "presets"), Symbol.intern(null, "resource-provider"), Symbol.intern(null, "index")) })), RT.keyword(null, "line"), Integer.valueOf(31), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/configuration/presets.clj");
        const__28 = RT.var("it.tornevia.lib.cjutils.configuration.presets", "create-presets-checked");
        // create-presets-checked, create-presets and -create all declare the same two parameters,
        // info-storage and resource-provider.
        const__31 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{ Tuple.create(Symbol.intern(null, "info-storage"), Symbol.intern(null, "resource-provider")) })), RT.keyword(null, "line"), Integer.valueOf(34), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/configuration/presets.clj");
        const__32 = RT.var("it.tornevia.lib.cjutils.configuration.presets", "create-presets");
        const__35 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "info-storage"), Symbol.intern(null, "resource-provider"))})), RT.keyword(null, "line"), Integer.valueOf(47), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/configuration/presets.clj");
        const__36 = RT.var("it.tornevia.lib.cjutils.configuration.presets", "-create");
        const__39 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "info-storage"), Symbol.intern(null, "resource-provider"))})), RT.keyword(null, "line"), Integer.valueOf(53), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/configuration/presets.clj");
    }
}
