/*
 * Creates the Clojure namespace it.tornevia.vrtheater.config when this class is initialized, and
 * defines each of its vars. The static initializer first runs __init0, which fills the static
 * fields with var handles and metadata maps. It then pushes namespace and class-loader bindings
 * and calls load. load switches into the namespace and runs two setup functions. For every var it
 * then installs the metadata and binds the root, to a function object or, for empty-config, to an
 * empty map. Both methods share the static fields, so __init0 must finish before load reads them.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Has no instances; all work happens in the static initializer. The JVM runs that initializer once
 * per class loader on first use of the class, so a given loader runs load at most once through
 * this path.
 */
public class config__init {
    /**
     * Var for clojure.core/in-ns, which load invokes with const__1 to create the namespace and
     * make it current.
     */
    public static Var const__0 = null;
    /**
     * Unqualified symbol holding this namespace's full name; load casts it to Symbol and compares
     * it with const__2.
     */
    public static AFn const__1 = null;
    /**
     * Symbol clojure.core, used only for the comparison in load.
     */
    public static AFn const__2 = null;
    /**
     * Var for empty-config, paired with the metadata map in const__10.
     */
    public static Var const__3 = null;
    public static AFn const__10 = null;
    /**
     * From here on, each Var field is paired with the AFn field after it, which holds that var's
     * metadata map; load applies each map to its var before binding the root.
     */
    public static Var const__11 = null;
    public static AFn const__16 = null;
    public static Var const__17 = null;
    public static AFn const__20 = null;
    public static Var const__21 = null;
    public static AFn const__25 = null;
    public static Var const__26 = null;
    public static AFn const__29 = null;
    public static Var const__30 = null;
    public static AFn const__33 = null;
    public static Var const__34 = null;
    public static AFn const__37 = null;
    public static Var const__38 = null;
    public static AFn const__41 = null;
    public static Var const__42 = null;
    public static AFn const__45 = null;
    public static Var const__46 = null;
    public static AFn const__49 = null;
    public static Var const__50 = null;
    public static AFn const__53 = null;
    public static Var const__54 = null;
    public static AFn const__57 = null;
    public static Var const__58 = null;
    public static AFn const__61 = null;
    public static Var const__62 = null;
    public static AFn const__65 = null;
    public static Var const__66 = null;
    public static AFn const__69 = null;
    public static Var const__70 = null;
    public static AFn const__73 = null;
    public static Var const__74 = null;
    public static AFn const__77 = null;
    public static Var const__78 = null;
    public static AFn const__81 = null;
    public static Var const__82 = null;
    public static AFn const__85 = null;
    public static Var const__86 = null;
    public static AFn const__89 = null;
    public static Var const__90 = null;
    public static AFn const__93 = null;
    public static Var const__94 = null;
    public static AFn const__97 = null;

    static {
        // Must run first: load casts and dereferences these fields, which stay null until __init0
        // assigns them.
        __init0();
        // Pushes thread bindings for the current namespace and for this class's loader, so the
        // in-ns call inside load sets a thread-local *ns* rather than failing on an unbound var.
        clojure.lang.Compiler.pushNSandLoader(clojure.lang.RT.classForName("it.tornevia.vrtheater.config__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops in finally so the bindings pushed above are removed even if load throws;
            // otherwise this thread would keep the config namespace as its current *ns*.
            Var.popThreadBindings();
        }
    }

    /**
     * Resolves every var handle and builds every metadata map up front. RT.var interns the var in
     * its namespace if it is absent, so each handle exists before load binds its root.
     */
    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        // Symbol.intern with a null namespace part gives an unqualified symbol whose name is the
        // whole dotted namespace name.
        const__1 = Symbol.intern((String) null, "it.tornevia.vrtheater.config");
        const__2 = Symbol.intern((String) null, "clojure.core");
        const__3 = RT.var("it.tornevia.vrtheater.config", "empty-config");
        // Marks empty-config :const, so Clojure code compiled after this point inlines the empty
        // map instead of reading the var; rebinding the root later would not reach those call
        // sites. The :file, :line and :column entries record where the definition sits in
        // config.clj.
        const__10 = (AFn) RT.map(RT.keyword((String) null, "const"), Boolean.TRUE, RT.keyword((String) null, "line"), 11, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__11 = RT.var("it.tornevia.vrtheater.config", "read-options-handler-data");
        // :private true stops code in other namespaces from referring to the var. The :arglists
        // list holds one vector, so one arity is documented: a single options-handler argument.
        const__16 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "options-handler"))})), RT.keyword((String) null, "line"), 13, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__17 = RT.var("it.tornevia.vrtheater.config", "read-raw-edn-data");
        const__20 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "options-handler"))})), RT.keyword((String) null, "line"), 17, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__21 = RT.var("it.tornevia.vrtheater.config", "remove-unknown-items");
        // This is the only var in the namespace whose metadata carries a :doc string; its arglist
        // takes the config items and the template.
        const__25 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "config-items"), Symbol.intern((String) null, "template"))})), RT.keyword((String) null, "doc"), "Given a map of config items, remove the ones whose keys are not in the template's items", RT.keyword((String) null, "line"), 24, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__26 = RT.var("it.tornevia.vrtheater.config", "load-config-data!");
        // Destructuring map for the second parameter of load-config-data!, after this. It binds
        // config, options-handler, template and validator from the :current-config,
        // :options-handler, :configuration-template and :validator keys of the map passed in.
        Object loadConfigBindings = RT.map(Symbol.intern((String) null, "config"), RT.keyword((String) null, "current-config"), Symbol.intern((String) null, "options-handler"), RT.keyword((String) null, "options-handler"), Symbol.intern((String) null, "template"), RT.keyword((String) null, "configuration-template"), Symbol.intern((String) null, "validator"), RT.keyword((String) null, "validator"));
        const__29 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "this"), loadConfigBindings)})), RT.keyword((String) null, "line"), 31, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__30 = RT.var("it.tornevia.vrtheater.config", "get-items-in-section");
        const__33 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "template"), Symbol.intern((String) null, "section-name"))})), RT.keyword((String) null, "line"), 41, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__34 = RT.var("it.tornevia.vrtheater.config", "get-item");
        // get-item takes such a map first and id second, reading only :item-factory,
        // :current-config and :configuration-template from it.
        Object getItemBindings = RT.map(Symbol.intern((String) null, "item-factory"), RT.keyword((String) null, "item-factory"), Symbol.intern((String) null, "config"), RT.keyword((String) null, "current-config"), Symbol.intern((String) null, "template"), RT.keyword((String) null, "configuration-template"));
        const__37 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(getItemBindings, Symbol.intern((String) null, "id"))})), RT.keyword((String) null, "line"), 45, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__38 = RT.var("it.tornevia.vrtheater.config", "get-default-item");
        // get-default-item reads only :item-factory and :configuration-template, without the
        // current config, before its id argument.
        const__41 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(RT.map(Symbol.intern((String) null, "item-factory"), RT.keyword((String) null, "item-factory"), Symbol.intern((String) null, "template"), RT.keyword((String) null, "configuration-template")), Symbol.intern((String) null, "id"))})), RT.keyword((String) null, "line"), 51, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__42 = RT.var("it.tornevia.vrtheater.config", "save-config-data!");
        // save-config-data! takes one map and reads only :current-config and :options-handler from
        // it.
        const__45 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(RT.map(Symbol.intern((String) null, "config"), RT.keyword((String) null, "current-config"), Symbol.intern((String) null, "options-handler"), RT.keyword((String) null, "options-handler")))})), RT.keyword((String) null, "line"), 57, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__46 = RT.var("it.tornevia.vrtheater.config", "value-from-items-vector");
        const__49 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "list-of-items"), Symbol.intern((String) null, "id"))})), RT.keyword((String) null, "line"), 61, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__50 = RT.var("it.tornevia.vrtheater.config", "remove-from-config!");
        const__53 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "config-atom"), Symbol.intern((String) null, "id"))})), RT.keyword((String) null, "line"), 65, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__54 = RT.var("it.tornevia.vrtheater.config", "replace-config-item!");
        const__57 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "config-atom"), Symbol.intern((String) null, "id"), Symbol.intern((String) null, "new-item"))})), RT.keyword((String) null, "line"), 69, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__58 = RT.var("it.tornevia.vrtheater.config", "update-config!");
        // update-config! binds config-atom from :current-config and keeps the whole map as state
        // through :as, followed by id and new-value.
        const__61 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(RT.map(Symbol.intern((String) null, "config-atom"), RT.keyword((String) null, "current-config"), RT.keyword((String) null, "as"), Symbol.intern((String) null, "state")), Symbol.intern((String) null, "id"), Symbol.intern((String) null, "new-value"))})), RT.keyword((String) null, "line"), 73, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__62 = RT.var("it.tornevia.vrtheater.config", "change-value-for-key!");
        // Five-parameter vector shared in shape with set-visibility-for-item!: this, state, id, a
        // value and trigger-constraint.
        Object changeValueArgs = Tuple.create(Symbol.intern((String) null, "this"), Symbol.intern((String) null, "state"), Symbol.intern((String) null, "id"), Symbol.intern((String) null, "new-value"), Symbol.intern((String) null, "trigger-constraint"));
        const__65 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {changeValueArgs})), RT.keyword((String) null, "line"), 79, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__66 = RT.var("it.tornevia.vrtheater.config", "get-sections");
        const__69 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "template"))})), RT.keyword((String) null, "line"), 95, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__70 = RT.var("it.tornevia.vrtheater.config", "reset-defaults");
        const__73 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "config"))})), RT.keyword((String) null, "line"), 98, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__74 = RT.var("it.tornevia.vrtheater.config", "set-constraint");
        const__77 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "constraints"), Symbol.intern((String) null, "option-name"), Symbol.intern((String) null, "constraint"))})), RT.keyword((String) null, "line"), 101, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__78 = RT.var("it.tornevia.vrtheater.config", "valid-config-structure?");
        const__81 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "config"))})), RT.keyword((String) null, "line"), 104, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__82 = RT.var("it.tornevia.vrtheater.config", "switch-visibility");
        const__85 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "item"), Symbol.intern((String) null, "new-visibility"))})), RT.keyword((String) null, "line"), 108, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__86 = RT.var("it.tornevia.vrtheater.config", "set-visibility-for-item!");
        const__89 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "this"), Symbol.intern((String) null, "state"), Symbol.intern((String) null, "id"), Symbol.intern((String) null, "visible"), Symbol.intern((String) null, "trigger-constraint"))})), RT.keyword((String) null, "line"), 111, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__90 = RT.var("it.tornevia.vrtheater.config", "create");
        // create and empty-config are the only vars here without :private, and create is the only
        // such function, so it is the one function other namespaces can call; it takes a single
        // state argument.
        const__93 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "state"))})), RT.keyword((String) null, "line"), 121, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
        const__94 = RT.var("it.tornevia.vrtheater.config", "-createConfig");
        const__97 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern((String) null, "configuration-template"), Symbol.intern((String) null, "options-handler"), Symbol.intern((String) null, "item-factory"))})), RT.keyword((String) null, "line"), 142, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/vrtheater/config.clj");
    }

    /**
     * Defines the namespace contents. It reads the fields set by __init0 and needs *ns*
     * thread-bound, as the static initializer arranges.
     */
    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        (new ConfigNamespaceInit()).invoke();
        // The namespace symbol is not clojure.core, so this branch always runs and executes its
        // function inside a LockingTransaction.
        if (!((Symbol) const__1).equals(const__2)) {
            try {
                LockingTransaction.runInTransaction(new config$fn__603());
            } catch (Exception e) {
                // sneakyThrow rethrows the checked Exception as it is, without wrapping, because
                // runInTransaction declares throws Exception while load declares none.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        // Metadata is set before the root in every block, so each var already carries its flags
        // and source location when its value is bound.
        Var emptyConfigVar = const__3;
        emptyConfigVar.setMeta((IPersistentMap) const__10);
        // Binds the root to the shared empty persistent map.
        emptyConfigVar.bindRoot(PersistentArrayMap.EMPTY);
        // definedVar is reused for each remaining var, and every step repeats setMeta then
        // bindRoot. Adding a definition therefore means adding a Var and metadata pair in __init0
        // and a matching three-line block here.
        Var definedVar = const__11;
        definedVar.setMeta((IPersistentMap) const__16);
        // setMeta replaces the var's whole metadata map, so the :private flag and arglists from
        // const__16 are the only ones the var keeps from this step.
        definedVar.bindRoot(new ReadOptionsHandlerData());
        definedVar = const__17;
        definedVar.setMeta((IPersistentMap) const__20);
        definedVar.bindRoot(new ReadRawEdnData());
        definedVar = const__21;
        definedVar.setMeta((IPersistentMap) const__25);
        definedVar.bindRoot(new RemoveUnknownItems());
        definedVar = const__26;
        definedVar.setMeta((IPersistentMap) const__29);
        // load-config-data! receives this plus the destructured map described in const__29.
        definedVar.bindRoot(new LoadConfigData());
        definedVar = const__30;
        definedVar.setMeta((IPersistentMap) const__33);
        definedVar.bindRoot(new config$get_items_in_section());
        definedVar = const__34;
        definedVar.setMeta((IPersistentMap) const__37);
        definedVar.bindRoot(new config$get_item());
        definedVar = const__38;
        definedVar.setMeta((IPersistentMap) const__41);
        definedVar.bindRoot(new config$get_default_item());
        definedVar = const__42;
        definedVar.setMeta((IPersistentMap) const__45);
        definedVar.bindRoot(new SaveConfigData());
        definedVar = const__46;
        definedVar.setMeta((IPersistentMap) const__49);
        definedVar.bindRoot(new ValueFromItemsVector());
        definedVar = const__50;
        definedVar.setMeta((IPersistentMap) const__53);
        definedVar.bindRoot(new RemoveFromConfig());
        definedVar = const__54;
        definedVar.setMeta((IPersistentMap) const__57);
        definedVar.bindRoot(new ReplaceConfigItem());
        definedVar = const__58;
        definedVar.setMeta((IPersistentMap) const__61);
        // The function bound here is what the update-config! var dereferences to for callers that
        // go through the var.
        definedVar.bindRoot(new UpdateConfig());
        definedVar = const__62;
        definedVar.setMeta((IPersistentMap) const__65);
        definedVar.bindRoot(new config$change_value_for_key_BANG_());
        definedVar = const__66;
        definedVar.setMeta((IPersistentMap) const__69);
        definedVar.bindRoot(new config$get_sections());
        definedVar = const__70;
        definedVar.setMeta((IPersistentMap) const__73);
        definedVar.bindRoot(new ResetDefaults());
        definedVar = const__74;
        definedVar.setMeta((IPersistentMap) const__77);
        definedVar.bindRoot(new SetConstraint());
        definedVar = const__78;
        definedVar.setMeta((IPersistentMap) const__81);
        definedVar.bindRoot(new ValidConfigStructure());
        definedVar = const__82;
        definedVar.setMeta((IPersistentMap) const__85);
        definedVar.bindRoot(new SwitchVisibility());
        definedVar = const__86;
        definedVar.setMeta((IPersistentMap) const__89);
        definedVar.bindRoot(new SetVisibilityForItem());
        definedVar = const__90;
        definedVar.setMeta((IPersistentMap) const__93);
        // Binds create, the public entry point, whose metadata in const__93 lacks :private.
        definedVar.bindRoot(new config$create());
        definedVar = const__94;
        definedVar.setMeta((IPersistentMap) const__97);
        // Last definition; once load returns, every namespace var listed in __init0 has both its
        // metadata and a root value.
        definedVar.bindRoot(new config$_createConfig());
    }
}
