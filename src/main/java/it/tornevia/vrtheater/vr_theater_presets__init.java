/*
 * Defines a Clojure namespace of option presets as Vars and binds a fixed table of menu entries
 * that point at them. __init0 resolves the Vars, builds their metadata and interns the four
 * keywords used as entry keys. load then enters the namespace, binds change-option as a macro,
 * binds the five preset functions, and finally binds configuration to a vector of five maps. Each
 * map pairs an R.string id under :name with a preset Var under :action. The keyword fields are set
 * in __init0 and read in load, so the two must run in that order.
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

import it.tornevia.lib.cjutils.R;

import java.util.Arrays;

/**
 * The class is never instantiated; the static initializer does all the work the first time the
 * class is used.
 */
public class vr_theater_presets__init
{
    public static Var inNsVar = null;
    public static AFn nsSymbol = null;
    public static AFn clojureCoreSymbol = null;
    /**
     * change-option is marked as a macro in load. Its single arity takes storage, a key and a
     * value or form.
     */
    public static Var changeOptionVar = null;
    public static AFn changeOptionMeta = null;
    public static Var powerSaveModeVar = null;
    public static AFn powerSaveModeMeta = null;
    public static Var aggressivePowerSaveModeVar = null;
    public static AFn aggressivePowerSaveModeMeta = null;
    public static Var driftingCompensationModeVar = null;
    public static AFn driftingCompensationModeMeta = null;
    public static Var highPerformancesModeVar = null;
    public static AFn highPerformancesModeMeta = null;
    public static Var resetOptionsVar = null;
    public static AFn resetOptionsMeta = null;
    public static Var configurationVar = null;
    public static AFn configurationMeta = null;
    /**
     * These keywords are interned once in __init0 and reused as the keys of every configuration
     * entry.
     */
    public static Keyword nameKey = null;
    public static Keyword actionKey = null;
    public static Keyword confirmMessageKey = null;
    public static Keyword continueButtonKey = null;
    
    static {
        // Must run before load, which reads every field set here, including the four entry
        // keywords.
        __init0();
        // Binds the namespace and this class's loader on the current thread while load runs. The
        // finally block pops them even if load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.vrtheater.vr_theater_presets__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
    
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "it.tornevia.vrtheater.vr-theater-presets");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        changeOptionVar = RT.var("it.tornevia.vrtheater.vr-theater-presets", "change-option");
        Object[] os = new Object[8];
        os[0] = RT.keyword(null, "arglists");
        os[1] = PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "storage"), Symbol.intern(null, "key"), Symbol.intern(null, "value-or-form"))}));
        os[2] = RT.keyword(null, "line");
        os[3] = 9;
        os[4] = RT.keyword(null, "column");
        // The boxed column 1 is reused as :column in every later map.
        Integer columnValue = 1;
        Keyword fileKeyword = RT.keyword(null, "file");
        os[5] = columnValue;
        os[6] = fileKeyword;
        os[7] = "it/tornevia/vrtheater/vr_theater_presets.clj";
        changeOptionMeta = (AFn) RT.map(os);
        powerSaveModeVar = RT.var("it.tornevia.vrtheater.vr-theater-presets", "power-save-mode");
        powerSaveModeMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "info-storage"))})), RT.keyword(null, "line"), 14, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_presets.clj");
        aggressivePowerSaveModeVar = RT.var("it.tornevia.vrtheater.vr-theater-presets", "aggressive-power-save-mode");
        aggressivePowerSaveModeMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "info-storage"))})), RT.keyword(null, "line"), 21, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_presets.clj");
        driftingCompensationModeVar = RT.var("it.tornevia.vrtheater.vr-theater-presets", "drifting-compensation-mode");
        driftingCompensationModeMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "info-storage"))})), RT.keyword(null, "line"), 29, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_presets.clj");
        highPerformancesModeVar = RT.var("it.tornevia.vrtheater.vr-theater-presets", "high-performances-mode");
        highPerformancesModeMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "info-storage"))})), RT.keyword(null, "line"), 38, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_presets.clj");
        resetOptionsVar = RT.var("it.tornevia.vrtheater.vr-theater-presets", "reset-options");
        resetOptionsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "info-storage"))})), RT.keyword(null, "line"), 45, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_presets.clj");
        configurationVar = RT.var("it.tornevia.vrtheater.vr-theater-presets", "configuration");
        // configuration has no :arglists because its root is a data vector, not a function.
        configurationMeta = (AFn) RT.map(RT.keyword(null, "line"), 49, RT.keyword(null, "column"), columnValue, RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_presets.clj");
        // Keys for the configuration entries. Only :name and :action appear in every entry.
        nameKey = RT.keyword(null, "name");
        actionKey = RT.keyword(null, "action");
        confirmMessageKey = RT.keyword(null, "confirm-message");
        continueButtonKey = RT.keyword(null, "continue-button");
    }

    /**
     * The preset functions are bound before configuration, which stores their Vars as actions.
     */
    public static void load() {
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        new vr_theater_presets$loading__5569__auto____463().invoke();
        // Both symbols are fixed and differ, so the transaction always runs. Checked exceptions
        // leave it unwrapped through sneakyThrow.
        if(!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
            try {
                LockingTransaction.runInTransaction(new vr_theater_presets$fn__465());
            } catch (Exception e) {
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        Var changeOptionVar = vr_theater_presets__init.changeOptionVar;
        changeOptionVar.setMeta((IPersistentMap)changeOptionMeta);
        changeOptionVar.bindRoot(new vr_theater_presets$change_option());
        // setMacro is applied after bindRoot. It makes the compiler expand calls to change-option
        // at compile time instead of invoking its root at run time.
        changeOptionVar.setMacro();
        // Holds the first configuration entry as two key/value pairs. It is filled only after all
        // the action Vars are bound.
        Object[] mapEntries = new Object[4];
        Var powerSaveModeVar = vr_theater_presets__init.powerSaveModeVar;
        powerSaveModeVar.setMeta((IPersistentMap)powerSaveModeMeta);
        powerSaveModeVar.bindRoot(new vr_theater_presets$power_save_mode());
        Var aggressivePowerSaveModeVar = vr_theater_presets__init.aggressivePowerSaveModeVar;
        aggressivePowerSaveModeVar.setMeta((IPersistentMap)aggressivePowerSaveModeMeta);
        aggressivePowerSaveModeVar.bindRoot(new vr_theater_presets$aggressive_power_save_mode());
        Var driftingCompensationModeVar = vr_theater_presets__init.driftingCompensationModeVar;
        driftingCompensationModeVar.setMeta((IPersistentMap)driftingCompensationModeMeta);
        driftingCompensationModeVar.bindRoot(new vr_theater_presets$drifting_compensation_mode());
        Var highPerformancesModeVar = vr_theater_presets__init.highPerformancesModeVar;
        highPerformancesModeVar.setMeta((IPersistentMap)highPerformancesModeMeta);
        highPerformancesModeVar.bindRoot(new vr_theater_presets$high_performances_mode());
        Var resetOptionsVar = vr_theater_presets__init.resetOptionsVar;
        resetOptionsVar.setMeta((IPersistentMap)resetOptionsMeta);
        resetOptionsVar.bindRoot(new vr_theater_presets$reset_options());
        Var configurationVar = vr_theater_presets__init.configurationVar;
        configurationVar.setMeta((IPersistentMap)configurationMeta);
        // Local copies of the static keywords, shared by all five entries.
        Keyword nameKey = vr_theater_presets__init.nameKey;
        mapEntries[0] = nameKey;
        mapEntries[1] = R.string.power;
        Keyword actionKey = vr_theater_presets__init.actionKey;
        mapEntries[2] = actionKey;
        // The Var itself is stored, not its current root. Invoking the action therefore calls
        // whatever root the Var holds at call time.
        mapEntries[3] = powerSaveModeVar;
        // mapUniqueKeys does no duplicate check, so the keys in each entry must stay distinct;
        // here they are four different keywords, used once each.
        IPersistentMap powerOption = RT.mapUniqueKeys(mapEntries);
        Integer powerAggressiveTitle = R.string.power_aggressive;
        Keyword confirmMessageKey = vr_theater_presets__init.confirmMessageKey;
        Integer aggressiveConfirmMessage = R.string.aggressive_power_save_confirm_message;
        Keyword continueButtonKey = vr_theater_presets__init.continueButtonKey;
        // Five entries in vector order: power, power_aggressive, sensors, best_graphics and reset,
        // each named by an R.string id. Only the aggressive and reset entries add :confirm-message
        // and :continue-button. Code that reads the table must therefore allow those two keys to
        // be absent.
        configurationVar.bindRoot(Tuple.create(powerOption, RT.mapUniqueKeys(new Object[]{nameKey, powerAggressiveTitle, actionKey, aggressivePowerSaveModeVar, confirmMessageKey, aggressiveConfirmMessage, continueButtonKey, Integer.valueOf(R.string.aggressive_power_save_continue_message)}), RT.mapUniqueKeys(new Object[]{nameKey, Integer.valueOf(R.string.sensors), actionKey, driftingCompensationModeVar}), RT.mapUniqueKeys(new Object[]{nameKey, Integer.valueOf(R.string.best_graphics), actionKey, highPerformancesModeVar}), RT.mapUniqueKeys(new Object[]{nameKey, Integer.valueOf(R.string.reset), actionKey, resetOptionsVar, confirmMessageKey, Integer.valueOf(R.string.reset_confirm_message), continueButtonKey, Integer.valueOf(R.string.reset_continue_message)})));
    }
}
