/*
 * Loads the vr-theater-template namespace: it creates each var with its metadata, registers the
 * namespace as a loaded library and binds every var's root to the function instance behind it.
 * Loading happens once, in the static initializer, so the vars are ready as soon as the class is
 * initialized. The var, metadata and function arrays are matched purely by index.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;

public class vr_theater_template__init {
    public static final String NS = "it.tornevia.vrtheater.vr-theater-template";
    public static Var inNsVar = null;
    public static AFn nsSymbol = null;
    public static AFn clojureCoreSymbol = null;
    /**
     * vars, metas (both built in __init0) and the fns array in load must list the same functions
     * in the same order, with equal lengths, because the binding loop pairs them by position.
     */
    public static Var[] vars = null;
    public static AFn[] metas = null;

    static {
        __init0();
        // Pushes thread bindings for the current namespace and the class loader so that in-ns
        // inside load can switch namespace; the finally pops them even when loading throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.vrtheater.vr_theater_template__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    // {:arglists '([a b] ...) :line n :column 1 :file "..."}, private when asked
    static AFn meta(boolean isPrivate, int line, String[]... arglists) {
        List<Object> lists = new ArrayList<>();
        for (String[] arglist : arglists) {
            Object[] symbols = new Object[arglist.length];
            for (int i = 0; i < arglist.length; i++) {
                symbols[i] = Symbol.intern(null, arglist[i]);
            }
            lists.add(RT.vector(symbols));
        }
        IPersistentMap m = (IPersistentMap) RT.map(RT.keyword(null, "arglists"), PersistentList.create(lists),
                RT.keyword(null, "line"), line, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "it/tornevia/vrtheater/vr_theater_template.clj");
        // assoc on a persistent map returns a new map, so the private flag exists only in the
        // returned value, not in m.
        return (AFn) (isPrivate ? m.assoc(RT.keyword(null, "private"), Boolean.TRUE) : m);
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, NS);
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        vars = new Var[]{
                RT.var(NS, "-createTemplate"),
                RT.var(NS, "anisotropy-supported?"),
                RT.var(NS, "normalized-max-anisotropic-filter"),
                RT.var(NS, "interface-items"),
                RT.var(NS, "controls-items"),
                RT.var(NS, "graphics-items"),
                RT.var(NS, "theater-items"),
                RT.var(NS, "audio-items"),
                RT.var(NS, "browser-items"),
                RT.var(NS, "all-categorized-options"),
                RT.var(NS, "all-sections"),
                RT.var(NS, "all-items"),
                RT.var(NS, "unpack-section"),
                RT.var(NS, "create-template"),
                RT.var(NS, "add-constrains")};
        metas = new AFn[]{
                meta(false, 120, new String[]{"resource-conversion-function"}, new String[]{"resource-conversion-function", "config-options"}),
                meta(true, 10, new String[]{"candidate-graphics-settings"}),
                meta(true, 14, new String[]{"config"}),
                meta(true, 18, new String[]{"config", "strings"}),
                meta(true, 45, new String[]{"strings"}),
                meta(true, 70, new String[]{"config", "strings"}),
                meta(true, 90, new String[]{"strings"}),
                meta(true, 100, new String[]{"strings"}),
                meta(true, 105, new String[]{"strings"}),
                meta(true, 110, new String[]{"config", "strings"}),
                meta(true, 113, new String[]{"sections-info"}),
                meta(true, 116, new String[]{"sections-info"}),
                meta(true, 119, new String[]{"section"}),
                meta(false, 122, new String[]{"string-for-key", "config-options"}),
                meta(false, 128, new String[]{"info-storage", "anisotropic-filter-supported", "cubemap-validator", "cubemap-selector-invoker"})};
    }

    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        // Runs while this namespace is current, after in-ns has switched to it.
        new TemplateNamespaceLoader().invoke();
        // The namespace is added to the loaded-libs set inside a transaction, which the commute in
        // fn__430 requires; checked exceptions from the transaction are rethrown without wrapping.
        if (!((Symbol) nsSymbol).equals(clojureCoreSymbol)) {
            try {
                LockingTransaction.runInTransaction(new vr_theater_template$fn__430());
            } catch (Exception e) {
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        IFn[] fns = new IFn[]{
                new vr_theater_template$_createTemplate(),
                new vr_theater_template$anisotropy_supported_QMARK_(),
                new NormalizedMaxAnisotropicFilter(),
                new InterfaceItems(),
                new vr_theater_template$controls_items(),
                new vr_theater_template$graphics_items(),
                new vr_theater_template$theater_items(),
                new vr_theater_template$audio_items(),
                new vr_theater_template$browser_items(),
                new vr_theater_template$all_categorized_options(),
                new vr_theater_template$all_sections(),
                new vr_theater_template$all_items(),
                new vr_theater_template$unpack_section(),
                new vr_theater_template$create_template(),
                new vr_theater_template$add_constrains()};
        // Metadata is set before the root is bound; a fns or metas array shorter than vars throws
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < vars.length; i++) {
            vars[i].setMeta((IPersistentMap) metas[i]);
            vars[i].bindRoot(fns[i]);
        }
    }
}
