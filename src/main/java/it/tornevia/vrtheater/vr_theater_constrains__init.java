/*
 * Registers a Clojure namespace's functions as Vars the first time the JVM initializes this class.
 * The static initializer calls __init0 first, which resolves each Var and builds its metadata map.
 * It then calls load, which enters the namespace, runs its loading and transaction steps, and
 * attaches each metadata map and function object to its Var. The static fields are the only state
 * the two phases share: __init0 fills them and load reads them, so load must never run before
 * __init0. Fourteen of the fifteen Vars are marked :private, and create-constrains is the one left
 * without that flag.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * The class is never instantiated; all of its work happens in the static initializer. Each Var
 * field has a matching Meta field with the same prefix, and load attaches that map to that Var.
 */
public class vr_theater_constrains__init
{
    /**
     * Resolved to clojure.core/in-ns. load invokes its root with nsSymbol to create or enter this
     * namespace before any Var is bound.
     */
    public static Var inNsVar = null;
    /**
     * load compares this with clojureCoreSymbol. The two names differ, so the transaction step
     * always runs for this namespace.
     */
    public static AFn nsSymbol = null;
    public static AFn clojureCoreSymbol = null;
    /**
     * Each Var field is fetched or created by RT.var in __init0. A newly created Var has no root
     * until load binds one, so reading its value between the two phases fails.
     */
    public static Var changeAnisotropicFilteringLevelStatusVar = null;
    /**
     * Each Meta field stays null until __init0 builds it, and is attached to its Var only in load.
     */
    public static AFn changeAnisotropicFilteringLevelStatusMeta = null;
    public static Var changeAnisotropyStatusVar = null;
    public static AFn changeAnisotropyStatusMeta = null;
    public static Var lightMultiplicationOptionVar = null;
    public static AFn lightMultiplicationOptionMeta = null;
    public static Var lightMultiplicationEnvironmentSelectedVar = null;
    public static AFn lightMultiplicationEnvironmentSelectedMeta = null;
    public static Var movementOptionsVar = null;
    public static AFn movementOptionsMeta = null;
    public static Var movementEnabledEnvironmentSelectedVar = null;
    public static AFn movementEnabledEnvironmentSelectedMeta = null;
    public static Var cubemapOnlyOptionsVar = null;
    public static AFn cubemapOnlyOptionsMeta = null;
    public static Var cubemapEnvSelectedVar = null;
    public static AFn cubemapEnvSelectedMeta = null;
    public static Var handleNoCubemapVar = null;
    public static AFn handleNoCubemapMeta = null;
    public static Var cubemapValidationCallbacksVar = null;
    public static AFn cubemapValidationCallbacksMeta = null;
    public static Var handleNewScenarioSelectedVar = null;
    public static AFn handleNewScenarioSelectedMeta = null;
    public static Var handleSeekBarVisibilityChangeVar = null;
    public static AFn handleSeekBarVisibilityChangeMeta = null;
    public static Var handleThumbnailsVisibilityChangeVar = null;
    public static AFn handleThumbnailsVisibilityChangeMeta = null;
    public static Var handleAudioModeChangeVar = null;
    public static AFn handleAudioModeChangeMeta = null;
    public static Var createConstrainsVar = null;
    public static AFn createConstrainsMeta = null;
    
    static {
        // Must come first. load dereferences every field set here, and a null field would throw a
        // NullPointerException at invoke or setMeta.
        __init0();
        // Pushes thread bindings for the current namespace and for this class's own class loader.
        // Code run during load therefore resolves classes through the same loader that loaded this
        // class.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.vrtheater.vr_theater_constrains__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the bindings pushed above even if load throws, so a failed load does not leave
            // them on the calling thread.
            Var.popThreadBindings();
        }
    }
    
    /**
     * Builds every Var reference and metadata map without running any namespace code. Each map is
     * built from alternating keys and values, so 2n arguments give n entries.
     */
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        // Only a symbol naming the namespace is created here; the namespace itself is entered
        // later, when load invokes in-ns.
        nsSymbol = Symbol.intern(null, "it.tornevia.vrtheater.vr-theater-constrains");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        changeAnisotropicFilteringLevelStatusVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "change-anisotropic-filtering-level-status");
        Object[] os = new Object[12];
        Keyword privateKeyword = RT.keyword(null, "private");
        os[0] = privateKeyword;
        // privateFlag is Boolean.TRUE. It fills slot 1 and is reused as the :private value of
        // every later private Var.
        Boolean privateFlag = (Boolean) (os[1] = Boolean.TRUE);
        os[2] = RT.keyword(null, "arglists");
        // :arglists is a list with one vector per arity. A single two-symbol vector means one
        // arity that takes config and new-item.
        os[3] = PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "new-item"))}));
        os[4] = RT.keyword(null, "doc");
        os[5] = "Change the anisotropic filtering level, based on the state of the anisotropic filtering option";
        os[6] = RT.keyword(null, "line");
        Integer lineSix = 6;
        Keyword columnKeyword = RT.keyword(null, "column");
        Integer columnOne = 1;
        os[7] = lineSix;
        os[8] = columnKeyword;
        Keyword fileKeyword = RT.keyword(null, "file");
        // columnValue is the same boxed 1 written to slot 9. It is reused as :column in every
        // later map.
        Integer columnValue = (Integer) (os[9] = columnOne);
        os[10] = fileKeyword;
        os[11] = "it/tornevia/vrtheater/vr_theater_constrains.clj";
        // Stored as AFn to match the field type. load casts it back to IPersistentMap for setMeta,
        // so the value must stay a map.
        changeAnisotropicFilteringLevelStatusMeta = (AFn) RT.map(os);
        changeAnisotropyStatusVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "change-anisotropy-status");
        // Same key/value layout as the map above, passed as varargs. Only this map and the
        // previous one carry a :doc string.
        changeAnisotropyStatusMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "filtering-quality"))})), RT.keyword(null, "doc"), "Change the anisotropic filtering status depending on the current filtering quality", RT.keyword(null, "line"), 14, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        lightMultiplicationOptionVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "light-multiplication-option");
        lightMultiplicationOptionMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "scenario-with-light-multiplication-selected"))})), RT.keyword(null, "line"), 20, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        lightMultiplicationEnvironmentSelectedVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "light-multiplication-environment-selected?");
        // The predicate Vars ending in ? take a single item argument, unlike the handlers, which
        // all begin with config.
        lightMultiplicationEnvironmentSelectedMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "item"))})), RT.keyword(null, "line"), 25, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        movementOptionsVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "movement-options");
        movementOptionsMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "is-movement-enabled-scenario-selected"))})), RT.keyword(null, "line"), 29, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        movementEnabledEnvironmentSelectedVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "movement-enabled-environment-selected?");
        movementEnabledEnvironmentSelectedMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "item"))})), RT.keyword(null, "line"), 33, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        cubemapOnlyOptionsVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "cubemap-only-options");
        cubemapOnlyOptionsMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "is-cubemap-scenario-selected"))})), RT.keyword(null, "line"), 38, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        cubemapEnvSelectedVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "cubemap-env-selected?");
        cubemapEnvSelectedMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "item"))})), RT.keyword(null, "line"), 47, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        handleNoCubemapVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "handle-no-cubemap-and-cubemap-environment-selected");
        // Three-argument arity: the config, the cubemap invoker and the previous item.
        handleNoCubemapMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "cubemap-invoker"), Symbol.intern(null, "old-item"))})), RT.keyword(null, "line"), 51, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        cubemapValidationCallbacksVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "cubemap-validation-callbacks");
        Keyword privateKeyword2 = RT.keyword(null, "private");
        Keyword arglistsKeyword = RT.keyword(null, "arglists");
        Object[] arglistsArray = new Object[1];
        // The five symbols go into one vector, so this is still a single arity, the widest in the
        // namespace: config, both items and both cubemap callbacks.
        arglistsArray[0] = Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "old-item"), Symbol.intern(null, "new-item"), Symbol.intern(null, "cubemap-selector-invoker"), Symbol.intern(null, "cubemap-validator"));
        cubemapValidationCallbacksMeta = (AFn) RT.map(privateKeyword2, privateFlag, arglistsKeyword, PersistentList.create(Arrays.asList(arglistsArray)), RT.keyword(null, "line"), 57, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        handleNewScenarioSelectedVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "handle-new-scenario-selected");
        // This handler takes the new item and the cubemap validator but no old item.
        handleNewScenarioSelectedMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "new-item"), Symbol.intern(null, "cubemap-validator"))})), RT.keyword(null, "line"), 66, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        handleSeekBarVisibilityChangeVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "handle-seek-bar-visibility-change");
        // The seek-bar handler and the thumbnails handler below share the same arity: config,
        // old-item, new-item.
        handleSeekBarVisibilityChangeMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "old-item"), Symbol.intern(null, "new-item"))})), RT.keyword(null, "line"), 71, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        handleThumbnailsVisibilityChangeVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "handle-thumbnails-visibility-change");
        handleThumbnailsVisibilityChangeMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "old-item"), Symbol.intern(null, "new-item"))})), RT.keyword(null, "line"), 77, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        handleAudioModeChangeVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "handle-audio-mode-change");
        // The audio-mode handler needs only config and the new item.
        handleAudioModeChangeMeta = (AFn) RT.map(RT.keyword(null, "private"), privateFlag, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "new-item"))})), RT.keyword(null, "line"), 81, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
        createConstrainsVar = RT.var("it.tornevia.vrtheater.vr-theater-constrains", "create-constrains");
        // This map has no :private key, so create-constrains stays public. Its arity takes the
        // filtering-support flag and the two cubemap callbacks.
        createConstrainsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "anisotropic-filter-supported"), Symbol.intern(null, "cubemap-selector-invoker"), Symbol.intern(null, "cubemap-validator"))})), RT.keyword(null, "line"), 86, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_constrains.clj");
    }

    /**
     * Runs inside the bindings pushed by the static initializer. The namespace is entered first so
     * that everything after it acts within that namespace.
     */
    public static void load() {
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        // Runs the namespace's loading function before any Var gets its root.
        new vr_theater_constrains$loading__5569__auto____411().invoke();
        // Both symbols are fixed and differ, so this branch always runs. The guard would skip it
        // only for clojure.core itself.
        if(!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
            try {
                // Runs fn__422 inside an STM transaction. The transaction may retry the function
                // on conflict, so the function must tolerate running more than once.
                LockingTransaction.runInTransaction(new vr_theater_constrains$fn__422());
            } catch (Exception e) {
                // sneakyThrow rethrows a checked exception without wrapping or declaring it, so
                // callers see the original exception type.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        // The local copy shadows the static field of the same name. The same pattern repeats for
        // each Var below.
        Var changeAnisotropicFilteringLevelStatusVar = vr_theater_constrains__init.changeAnisotropicFilteringLevelStatusVar;
        // For every Var, metadata is set before bindRoot, so the root is installed on a Var that
        // already carries its arglists and docs.
        changeAnisotropicFilteringLevelStatusVar.setMeta((IPersistentMap)changeAnisotropicFilteringLevelStatusMeta);
        // bindRoot sets the root value that all threads see. Each function class is instantiated
        // once, here.
        changeAnisotropicFilteringLevelStatusVar.bindRoot(new ChangeAnisotropicFilteringLevelStatus());
        Var changeAnisotropyStatusVar = vr_theater_constrains__init.changeAnisotropyStatusVar;
        changeAnisotropyStatusVar.setMeta((IPersistentMap)changeAnisotropyStatusMeta);
        changeAnisotropyStatusVar.bindRoot(new ChangeAnisotropyStatus());
        Var lightMultiplicationOptionVar = vr_theater_constrains__init.lightMultiplicationOptionVar;
        lightMultiplicationOptionVar.setMeta((IPersistentMap)lightMultiplicationOptionMeta);
        lightMultiplicationOptionVar.bindRoot(new vr_theater_constrains$light_multiplication_option());
        Var lightMultiplicationEnvironmentSelectedVar = vr_theater_constrains__init.lightMultiplicationEnvironmentSelectedVar;
        lightMultiplicationEnvironmentSelectedVar.setMeta((IPersistentMap)lightMultiplicationEnvironmentSelectedMeta);
        lightMultiplicationEnvironmentSelectedVar.bindRoot(new vr_theater_constrains$light_multiplication_environment_selected_QMARK_());
        Var movementOptionsVar = vr_theater_constrains__init.movementOptionsVar;
        movementOptionsVar.setMeta((IPersistentMap)movementOptionsMeta);
        movementOptionsVar.bindRoot(new vr_theater_constrains$movement_options());
        Var movementEnabledEnvironmentSelectedVar = vr_theater_constrains__init.movementEnabledEnvironmentSelectedVar;
        movementEnabledEnvironmentSelectedVar.setMeta((IPersistentMap)movementEnabledEnvironmentSelectedMeta);
        movementEnabledEnvironmentSelectedVar.bindRoot(new vr_theater_constrains$movement_enabled_environment_selected_QMARK_());
        Var cubemapOnlyOptionsVar = vr_theater_constrains__init.cubemapOnlyOptionsVar;
        cubemapOnlyOptionsVar.setMeta((IPersistentMap)cubemapOnlyOptionsMeta);
        cubemapOnlyOptionsVar.bindRoot(new CubemapOnlyOptions());
        Var cubemapEnvSelectedVar = vr_theater_constrains__init.cubemapEnvSelectedVar;
        cubemapEnvSelectedVar.setMeta((IPersistentMap)cubemapEnvSelectedMeta);
        cubemapEnvSelectedVar.bindRoot(new CubemapEnvSelected());
        Var handleNoCubemapVar = vr_theater_constrains__init.handleNoCubemapVar;
        handleNoCubemapVar.setMeta((IPersistentMap)handleNoCubemapMeta);
        handleNoCubemapVar.bindRoot(new vr_theater_constrains$handle_no_cubemap_and_cubemap_environment_selected());
        Var cubemapValidationCallbacksVar = vr_theater_constrains__init.cubemapValidationCallbacksVar;
        cubemapValidationCallbacksVar.setMeta((IPersistentMap)cubemapValidationCallbacksMeta);
        cubemapValidationCallbacksVar.bindRoot(new vr_theater_constrains$cubemap_validation_callbacks());
        Var handleNewScenarioSelectedVar = vr_theater_constrains__init.handleNewScenarioSelectedVar;
        handleNewScenarioSelectedVar.setMeta((IPersistentMap)handleNewScenarioSelectedMeta);
        handleNewScenarioSelectedVar.bindRoot(new vr_theater_constrains$handle_new_scenario_selected());
        Var handleSeekBarVisibilityChangeVar = vr_theater_constrains__init.handleSeekBarVisibilityChangeVar;
        handleSeekBarVisibilityChangeVar.setMeta((IPersistentMap)handleSeekBarVisibilityChangeMeta);
        handleSeekBarVisibilityChangeVar.bindRoot(new vr_theater_constrains$handle_seek_bar_visibility_change());
        Var handleThumbnailsVisibilityChangeVar = vr_theater_constrains__init.handleThumbnailsVisibilityChangeVar;
        handleThumbnailsVisibilityChangeVar.setMeta((IPersistentMap)handleThumbnailsVisibilityChangeMeta);
        handleThumbnailsVisibilityChangeVar.bindRoot(new vr_theater_constrains$handle_thumbnails_visibility_change());
        Var handleAudioModeChangeVar = vr_theater_constrains__init.handleAudioModeChangeVar;
        handleAudioModeChangeVar.setMeta((IPersistentMap)handleAudioModeChangeMeta);
        handleAudioModeChangeVar.bindRoot(new vr_theater_constrains$handle_audio_mode_change());
        Var createConstrainsVar = vr_theater_constrains__init.createConstrainsVar;
        createConstrainsVar.setMeta((IPersistentMap)createConstrainsMeta);
        // Bound last. Once the static initializer returns, all fifteen Vars have roots.
        createConstrainsVar.bindRoot(new CreateConstrains());
    }
}
