/*
 * Defines the it.tornevia.vrtheater.value-validation namespace in the Clojure runtime and binds
 * every var in it to its function object. The static initializer first runs __init0 and then
 * __init1, which intern the vars and build their metadata maps into the const__ fields. It then
 * calls load with the namespace and class loader pushed as thread bindings. load switches to the
 * namespace, marks the logging flag var dynamic with a false root, and binds each remaining var
 * after setting its metadata. Every field must be filled before load runs, since load reads them
 * without null checks.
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
 * Holds the interned vars and the metadata maps of the value-validation namespace in static
 * fields, so each is created once when the class initializes.
 */
public class value_validation__init {
    /**
     * Each field stays null until __init0 or __init1 assigns it. The Var fields are namespace vars
     * found or created by RT.var. The AFn fields hold either an interned Symbol (const__1,
     * const__2) or an immutable metadata map that load attaches to the matching var.
     */
    public static Var const__0 = null;
    public static AFn const__1 = null;
    public static AFn const__10 = null;
    public static AFn const__101 = null;
    public static Var const__102 = null;
    public static AFn const__105 = null;
    public static Var const__11 = null;
    public static AFn const__17 = null;
    public static Var const__18 = null;
    public static AFn const__2 = null;
    public static AFn const__21 = null;
    public static Var const__22 = null;
    public static AFn const__25 = null;
    public static Var const__26 = null;
    public static AFn const__29 = null;
    public static Var const__3 = null;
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
    public static Var const__98 = null;

    /**
     * Requires __init0 and __init1 to have run, because every const__ field is dereferenced here
     * without a null check. Within each pair of calls below, metadata is set before the root is
     * bound, so a var is already described by its :arglists, :line and :file entries when its
     * function becomes reachable.
     */
    public static void load() {
        // getRawRoot reads the root value of in-ns directly and ignores any thread binding of that
        // var.
        IFn iFn = (IFn) const__0.getRawRoot();
        AFn nsSymbol = const__1;

        iFn.invoke(nsSymbol);                                    // (in-ns 'it.tornevia.vrtheater.value-validation)
        // Runs the namespace's loading step once and discards its result before the core-namespace
        // check.
        new value_validation$loading__5569__auto____547().invoke();
        // The cast holds because const__1 is created with Symbol.intern. Since const__1 names
        // it.tornevia.vrtheater.value-validation and const__2 names clojure.core, the two never
        // match here, so the transaction below runs on every load.
        if(!((Symbol) nsSymbol).equals(const__2)) {                // skipped when the namespace is clojure.core itself
            try {
                // runInTransaction executes the function inside a Clojure STM transaction. If the
                // transaction retries, the body is run again.
                LockingTransaction.runInTransaction(new value_validation$fn__549());
            } catch (Exception e) {
                // sneakyThrow rethrows the exception unchanged and without a checked-exception
                // wrapper, so callers of class initialization see the original exception type.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }

        // setDynamic returns the same Var, which allows per-thread binding of the flag. The root
        // value is false, so logging stays off unless a caller binds the flag to true around the
        // validation call.
        Var var = value_validation__init.const__3.setDynamic(true);
        var.setMeta((IPersistentMap)value_validation__init.const__10);
        var.bindRoot(Boolean.FALSE);

        // Per const__17, this var is private and takes one argument named form.
        value_validation__init.const__11.setMeta((IPersistentMap) value_validation__init.const__17);
        value_validation__init.const__11.bindRoot(new value_validation$output_log_and_eval_code());

        value_validation__init.const__18.setMeta((IPersistentMap) value_validation__init.const__21);
        value_validation__init.const__18.bindRoot(new value_validation$cond_log());
        // setMacro comes after bindRoot and marks cond-log as a macro. Calls to it are expanded
        // when code is compiled rather than invoked at run time. Unlike its private helper bound
        // just above, cond-log has no :private entry, so other namespaces can use it.
        value_validation__init.const__18.setMacro();

        value_validation__init.const__22.setMeta((IPersistentMap) value_validation__init.const__25);
        value_validation__init.const__22.bindRoot(new value_validation$missing_option_item_errors());

        value_validation__init.const__26.setMeta((IPersistentMap) value_validation__init.const__29);
        value_validation__init.const__26.bindRoot(new value_validation$option_item_errors());

        value_validation__init.const__30.setMeta((IPersistentMap) value_validation__init.const__33);
        value_validation__init.const__30.bindRoot(new value_validation$option_validation_errors());

        value_validation__init.const__34.setMeta((IPersistentMap) value_validation__init.const__37);
        // The arglists in const__37 destructure a single map argument and bind its :options entry
        // to the local options.
        value_validation__init.const__34.bindRoot(new value_validation$basic_option_related_errors());

        value_validation__init.const__38.setMeta((IPersistentMap) value_validation__init.const__41);
        // The arglists in const__41 destructure a single map argument and bind its :type entry to
        // the local type.
        value_validation__init.const__38.bindRoot(new value_validation$type_related_errors());

        value_validation__init.const__42.setMeta((IPersistentMap) value_validation__init.const__45);
        // The arglists in const__45 take one map and bind its :value entry to value-m.
        value_validation__init.const__42.bindRoot(new value_validation$is_set_option_QMARK_());

        value_validation__init.const__46.setMeta((IPersistentMap) value_validation__init.const__49);
        value_validation__init.const__46.bindRoot(new value_validation$selectable_values());

        value_validation__init.const__50.setMeta((IPersistentMap) value_validation__init.const__53);
        // all-admissible-values? is the only var here whose arglists take two parameters, value-m
        // and xselected. Every other var takes one.
        value_validation__init.const__50.bindRoot(new value_validation$all_admissible_values_QMARK_());

        value_validation__init.const__54.setMeta((IPersistentMap) value_validation__init.const__57);
        value_validation__init.const__54.bindRoot(new value_validation$multiple_value_is_coherent_QMARK_());

        value_validation__init.const__58.setMeta((IPersistentMap) value_validation__init.const__61);
        value_validation__init.const__58.bindRoot(new value_validation$exclusive_value_is_coherent_QMARK_());

        value_validation__init.const__62.setMeta((IPersistentMap) value_validation__init.const__65);
        value_validation__init.const__62.bindRoot(new value_validation$set_value_is_coherent_QMARK_());

        value_validation__init.const__66.setMeta((IPersistentMap) value_validation__init.const__69);
        value_validation__init.const__66.bindRoot(new value_validation$set_value_coherence_errors());

        value_validation__init.const__70.setMeta((IPersistentMap) value_validation__init.const__73);
        value_validation__init.const__70.bindRoot(new value_validation$common_choice_value_errors());

        value_validation__init.const__74.setMeta((IPersistentMap) value_validation__init.const__77);
        value_validation__init.const__74.bindRoot(new value_validation$multiple_choice_value_errors());

        value_validation__init.const__78.setMeta((IPersistentMap) value_validation__init.const__81);
        value_validation__init.const__78.bindRoot(new value_validation$exclusive_choice_value_errors());

        value_validation__init.const__82.setMeta((IPersistentMap) value_validation__init.const__85);
        value_validation__init.const__82.bindRoot(new value_validation$get_option_type());

        value_validation__init.const__86.setMeta((IPersistentMap) value_validation__init.const__89);
        value_validation__init.const__86.bindRoot(new value_validation$contents_errors());

        value_validation__init.const__90.setMeta((IPersistentMap) value_validation__init.const__93);
        value_validation__init.const__90.bindRoot(new value_validation$set_option_format_errors());

        value_validation__init.const__94.setMeta((IPersistentMap) value_validation__init.const__97);
        value_validation__init.const__94.bindRoot(new value_validation$missing_raw_value_fields_errors());

        value_validation__init.const__98.setMeta((IPersistentMap) value_validation__init.const__101);
        // value-map-errors is private and takes config-item-m. Its var comes from __init0
        // (const__98), but its metadata comes from __init1 (const__101), so it relies on both
        // initializers having run.
        value_validation__init.const__98.bindRoot(new value_validation$value_map_errors());

        value_validation__init.const__102.setMeta((IPersistentMap) value_validation__init.const__105);
        // valid-value-map? is bound last and its metadata (const__105) has no :private key, so,
        // apart from the logging flag and cond-log, it is the only var other namespaces can refer
        // to.
        value_validation__init.const__102.bindRoot(new value_validation$valid_value_map_QMARK_());
    }

    static {
        // __init0 fills const__0 through const__98, and __init1 fills const__101, const__102 and
        // const__105. Both must finish before load runs, or load would hit a NullPointerException
        // on the missing fields.
        __init0();
        __init1();
        // pushNSandLoader pushes thread bindings that make this class's loader the one used while
        // load runs.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.vrtheater.value_validation__init").getClassLoader());
        try {
            load();
        } finally {
            // Popping in finally keeps the thread's binding stack balanced even when load throws,
            // so the bindings pushed above do not leak into the caller.
            Var.popThreadBindings();
        }
    }

    /**
     * Fills the last three constants: the metadata of value-map-errors, the valid-value-map? var
     * and its metadata.
     */
    public static void __init1() {
        // metadata of value-map-errors
        Object[] metaEntries = new Object[10];
        metaEntries[0] = RT.keyword(null, "private");
        metaEntries[1] = Boolean.TRUE;
        metaEntries[2] = RT.keyword(null, "arglists");
        // The arglists value is a list holding one parameter vector, which describes a single
        // arity with the one parameter config-item-m.
        metaEntries[3] = PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config-item-m"))}));
        metaEntries[4] = RT.keyword(null, "line");
        metaEntries[5] = 122;
        metaEntries[6] = RT.keyword(null, "column");
        // firstColumn and fileKeyword are created before being stored, so slot 7 receives the
        // column value and slot 8 the :file key. Swapping them would shift every later key and
        // value out of their pairs.
        Integer firstColumn = 1;
        Keyword fileKeyword = RT.keyword(null, "file");
        metaEntries[7] = firstColumn;
        metaEntries[8] = fileKeyword;
        metaEntries[9] = "it/tornevia/vrtheater/value_validation.clj";
        // The map is stored as AFn to fit the field type, and load casts it back to IPersistentMap
        // before calling setMeta.
        const__101 = (AFn) RT.map(metaEntries);
        const__102 = RT.var("it.tornevia.vrtheater.value-validation", "valid-value-map?");
        const__105 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config-item-m"))})),
                RT.keyword(null, "line"), 129, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
    }

    /**
     * Fills the namespace symbols, every var from *log-value-validation* through value-map-errors,
     * and the metadata maps for all of them except value-map-errors, whose map is built in
     * __init1.
     */
    public static void __init0() {
        // RT.var returns the existing clojure.core/in-ns var, which load calls to switch
        // namespaces.
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "it.tornevia.vrtheater.value-validation");
        const__2 = Symbol.intern(null, "clojure.core");
        // The same fully qualified namespace string is used for each var interned in __init0 and
        // __init1, so all of them land in one namespace no matter which namespace is current.
        const__3 = RT.var("it.tornevia.vrtheater.value-validation", "*log-value-validation*");
        // metadata of the dynamic *log-value-validation* var
        Object[] metaEntries = new Object[8];
        metaEntries[0] = RT.keyword(null, "dynamic");
        // A single Boolean.TRUE is reused as the :dynamic value here and as the :private value of
        // the later maps.
        Boolean flagTrue = Boolean.TRUE;
        metaEntries[1] = flagTrue;
        metaEntries[2] = RT.keyword(null, "line");
        metaEntries[3] = 7;
        metaEntries[4] = RT.keyword(null, "column");
        Integer firstColumn = 1;
        Keyword fileKeyword = RT.keyword(null, "file");
        metaEntries[5] = firstColumn;
        metaEntries[6] = fileKeyword;
        metaEntries[7] = "it/tornevia/vrtheater/value_validation.clj";
        const__10 = (AFn) RT.map(metaEntries);
        const__11 = RT.var("it.tornevia.vrtheater.value-validation", "output-log-and-eval-code");
        const__17 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "form"))})),
                RT.keyword(null, "doc"),
                "Generate code that prints a form depending on the *log-value-validation* content",
                RT.keyword(null, "line"), 9, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        // cond-log is interned here but only becomes a macro when load calls setMacro after
        // binding its root.
        const__18 = RT.var("it.tornevia.vrtheater.value-validation", "cond-log");
        // This metadata has no :private key, which matches cond-log being a public macro.
        const__21 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "form"))})),
                RT.keyword(null, "doc"),
                "If *log-value-validation* is true at the time of execution, log the form, otherwise just evaluate it",
                RT.keyword(null, "line"), 18, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        // From here to const__97 each var is followed by a private metadata map whose :line value
        // increases with each var, from 23 to 114.
        const__22 = RT.var("it.tornevia.vrtheater.value-validation", "missing-option-item-errors");
        const__25 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "option-m"))})),
                RT.keyword(null, "line"), 23, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__26 = RT.var("it.tornevia.vrtheater.value-validation", "option-item-errors");
        const__29 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "option-m"))})),
                RT.keyword(null, "line"), 30, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__30 = RT.var("it.tornevia.vrtheater.value-validation", "option-validation-errors");
        const__33 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "option-m"))})),
                RT.keyword(null, "line"), 35, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__34 = RT.var("it.tornevia.vrtheater.value-validation", "basic-option-related-errors");
        // Tuple.create wraps a map literal rather than a symbol, which records a destructuring
        // parameter that binds options from the argument's :options key.
        const__37 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(Symbol.intern(null, "options"),
                RT.keyword(null, "options")))})), RT.keyword(null, "line"), 40, RT.keyword(null, "column"), firstColumn,
                RT.keyword(null, "file"), "it/tornevia/vrtheater/value_validation.clj");
        const__38 = RT.var("it.tornevia.vrtheater.value-validation", "type-related-errors");
        const__41 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(Symbol.intern(null, "type"),
                RT.keyword(null, "type")))})), RT.keyword(null, "line"), 45, RT.keyword(null, "column"), firstColumn,
                RT.keyword(null, "file"), "it/tornevia/vrtheater/value_validation.clj");
        const__42 = RT.var("it.tornevia.vrtheater.value-validation", "is-set-option?");
        const__45 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(Symbol.intern(null, "value-m"),
                RT.keyword(null, "value")))})), RT.keyword(null, "line"), 52, RT.keyword(null, "column"), firstColumn,
                RT.keyword(null, "file"), "it/tornevia/vrtheater/value_validation.clj");
        const__46 = RT.var("it.tornevia.vrtheater.value-validation", "selectable-values");
        const__49 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value-m"))})),
                RT.keyword(null, "line"), 55, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__50 = RT.var("it.tornevia.vrtheater.value-validation", "all-admissible-values?");
        // Tuple.create receives two symbols, so this arity takes two parameters, unlike every
        // other arglist in this class.
        const__53 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value-m"),
                Symbol.intern(null, "xselected"))})), RT.keyword(null, "line"), 58, RT.keyword(null, "column"), firstColumn,
                RT.keyword(null, "file"), "it/tornevia/vrtheater/value_validation.clj");
        const__54 = RT.var("it.tornevia.vrtheater.value-validation", "multiple-value-is-coherent?");
        const__57 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value-m"))})),
                RT.keyword(null, "line"), 62, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__58 = RT.var("it.tornevia.vrtheater.value-validation", "exclusive-value-is-coherent?");
        const__61 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value-m"))})),
                RT.keyword(null, "line"), 65, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__62 = RT.var("it.tornevia.vrtheater.value-validation", "set-value-is-coherent?");
        const__65 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value-m"))})),
                RT.keyword(null, "line"), 68, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__66 = RT.var("it.tornevia.vrtheater.value-validation", "set-value-coherence-errors");
        const__69 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value-m"))})),
                RT.keyword(null, "line"), 74, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__70 = RT.var("it.tornevia.vrtheater.value-validation", "common-choice-value-errors");
        const__73 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value-m"))})),
                RT.keyword(null, "line"), 79, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__74 = RT.var("it.tornevia.vrtheater.value-validation", "multiple-choice-value-errors");
        const__77 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value-m"))})),
                RT.keyword(null, "line"), 84, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__78 = RT.var("it.tornevia.vrtheater.value-validation", "exclusive-choice-value-errors");
        const__81 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value-m"))})),
                RT.keyword(null, "line"), 90, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__82 = RT.var("it.tornevia.vrtheater.value-validation", "get-option-type");
        const__85 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config-item-m"))})),
                RT.keyword(null, "line"), 96, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__86 = RT.var("it.tornevia.vrtheater.value-validation", "contents-errors");
        const__89 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config-item-m"))})),
                RT.keyword(null, "line"), 99, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__90 = RT.var("it.tornevia.vrtheater.value-validation", "set-option-format-errors");
        const__93 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value-m"))})),
                RT.keyword(null, "line"), 108, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        const__94 = RT.var("it.tornevia.vrtheater.value-validation", "missing-raw-value-fields-errors");
        const__97 = (AFn) RT.map(RT.keyword(null, "private"), flagTrue, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config-item-m"))})),
                RT.keyword(null, "line"), 114, RT.keyword(null, "column"), firstColumn, RT.keyword(null, "file"),
                "it/tornevia/vrtheater/value_validation.clj");
        // Only the var is interned here, and its metadata map const__101 is built at the start of
        // __init1.
        const__98 = RT.var("it.tornevia.vrtheater.value-validation", "value-map-errors");
    }
}
