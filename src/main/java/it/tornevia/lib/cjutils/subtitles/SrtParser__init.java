/*
 * Sets up the vars of the SrtParser Clojure namespace from Java. The static initializer first
 * fills the public static fields with interned vars, keywords, metadata maps and tuples of byte
 * values. It then switches to the namespace and binds each var's root to a function object or a
 * data value. The two init methods must run before load, because load reads every field they set
 * and would hit nulls otherwise. Loading runs under thread bindings pushed for this class's own
 * loader, and those bindings are popped even when loading throws.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import it.tornevia.lib.cjutils.Constants;

import java.util.Arrays;

/**
 * Every field starts as null and is assigned once, either by __init0 or __init1 or by nothing at
 * all; none of them is final.
 */
public class SrtParser__init {
    /**
     * Var for clojure.core/in-ns; load calls its root function to make the parser namespace
     * current.
     */
    public static Var IN_NS_VAR = null;
    /**
     * Declared as AFn but holds an unqualified Symbol; load casts it back to Symbol to compare it
     * with CLOJURE_CORE_NS.
     */
    public static AFn NS_SYMBOL = null;
    /**
     * Each *_META field holds the map that load installs on the matching *_VAR before binding its
     * root; the vars are interned early but stay unbound until load runs.
     */
    public static AFn DEBUG_QUEUE_META = null;
    public static AFn TEXT_TO_LINES_META = null;
    public static Var TEXT_TO_LINES_VAR = null;
    public static AFn SPLIT_INTO_BLOCKS_META = null;
    public static Var SPLIT_INTO_BLOCKS_VAR = null;
    public static AFn PARSE_TIME_META = null;
    public static Var PARSE_TIME_VAR = null;
    public static AFn PARSE_TIME_INTERVAL_META = null;
    public static Var PARSE_TIME_INTERVAL_VAR = null;
    public static AFn PARSE_BLOCKS_META = null;
    public static Var PARSE_BLOCKS_VAR = null;
    public static AFn GOOD_BLOCK_META = null;
    public static Var GOOD_BLOCK_VAR = null;
    public static AFn FILTER_BLOCKS_META = null;
    public static Var FILTER_BLOCKS_VAR = null;
    public static AFn SUBTITLE_FROM_BLOCK_META = null;
    public static Var SUBTITLE_FROM_BLOCK_VAR = null;
    public static AFn BLOCKS_TO_SORTED_MAP_META = null;
    public static Var BLOCKS_TO_SORTED_MAP_VAR = null;
    public static AFn CONVERT_RESULT_META = null;
    public static Var CONVERT_RESULT_VAR = null;
    public static AFn EVALUATE_RESULTS_META = null;
    public static Var EVALUATE_RESULTS_VAR = null;
    public static AFn PARSE_STRING_META = null;
    public static Var PARSE_STRING_VAR = null;
    public static AFn PUBLIC_PARSE_STRING_META = null;
    public static Var PUBLIC_PARSE_STRING_VAR = null;
    public static AFn DEBUG_PARSE_FILE_META = null;
    public static Var DEBUG_PARSE_FILE_VAR = null;
    /**
     * Read only by the equality check in load that decides whether the setup transaction runs.
     */
    public static AFn CLOJURE_CORE_NS = null;
    public static Var WARN_ON_REFLECTION_VAR = null;
    public static Var DEBUG_QUEUE_VAR = null;
    public static Var ATOM_VAR = null;
    public static Var DEBUG_INFO_VAR = null;
    public static AFn DEBUG_INFO_META = null;
    public static Var PRINT_DEBUGGING_QUEUE_VAR = null;
    public static AFn PRINT_DEBUGGING_QUEUE_META = null;
    public static Var CLEAR_DEBUGGING_QUEUE_VAR = null;
    public static AFn CLEAR_DEBUGGING_QUEUE_META = null;
    public static Var UBYTE_VAR = null;
    public static AFn UBYTE_META = null;
    public static Var NO_BOM_VAR = null;
    public static AFn NO_BOM_META = null;
    /**
     * BYTES_KEYWORD and NAME_KEYWORD are the two keys of every BOM description map built in load,
     * including the no-bom map.
     */
    public static Keyword BYTES_KEYWORD = null;
    public static Keyword NAME_KEYWORD = null;
    public static Var POSSIBLE_BOMS_VAR = null;
    public static AFn POSSIBLE_BOMS_META = null;
    /**
     * The BOM_BYTES_* tuples hold values from 0 to 255 as Long rather than as signed Java bytes;
     * load pairs each one with a name from Constants inside possible-boms.
     */
    public static AFn BOM_BYTES_UTF_32BE = null;
    public static AFn BOM_BYTES_UTF_32LE = null;
    public static AFn BOM_BYTES_UTF_16BE = null;
    public static AFn BOM_BYTES_UTF_16LE = null;
    public static AFn BOM_BYTES_UTF_8 = null;
    public static AFn BOM_BYTES_UTF_7_38 = null;
    public static AFn BOM_BYTES_UTF_7_39 = null;
    public static AFn BOM_BYTES_UTF_7_2B = null;
    public static AFn BOM_BYTES_UTF_7_2F = null;
    public static AFn BOM_BYTES_UTF_7_38_2D = null;
    public static AFn BOM_BYTES_UTF_1 = null;
    public static AFn BOM_BYTES_UTF_EBCDIC = null;
    public static AFn BOM_BYTES_SCSU = null;
    public static AFn BOM_BYTES_BOCU_1 = null;
    public static AFn BOM_BYTES_GB_18030 = null;
    public static Var STRING_STARTS_WITH_BOM_VAR = null;
    public static AFn STRING_STARTS_WITH_BOM_META = null;
    public static Var MATCHING_BOM_VAR = null;
    public static AFn MATCHING_BOM_META = null;
    public static Var FILTER_BOM_VAR = null;
    public static AFn FILTER_BOM_META = null;

    static {
        // The two init methods only build values and touch no namespace state, so they can run
        // before any thread bindings are pushed.
        __init0();
        __init1();
        // Pushes thread bindings that include the current namespace and this class's own loader,
        // so that in-ns and Var.set inside load have a thread binding to change.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.lib.cjutils.subtitles.SrtParser__init").getClassLoader());
        try {
            // Runs inside try so the matching pop in finally always happens.
            load();
        } finally {
            // Restores the caller's previous bindings, so a load that throws does not leave the
            // thread inside this namespace.
            Var.popThreadBindings();
        }
    }

    /**
     * RT.var interns each var in its namespace, creating the namespace and the var if they are
     * absent, so loading twice reuses the same Var objects.
     */
    public static void __init0() {
        IN_NS_VAR = RT.var("clojure.core", "in-ns");
        // A null namespace part yields a plain, unqualified symbol, which is the form in-ns takes
        // as a namespace name.
        NS_SYMBOL = Symbol.intern((String) null, "it.tornevia.lib.cjutils.subtitles.SrtParser");
        CLOJURE_CORE_NS = Symbol.intern((String) null, "clojure.core");
        WARN_ON_REFLECTION_VAR = RT.var("clojure.core", "*warn-on-reflection*");
        DEBUG_QUEUE_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "*debug-queue*");
        // The :dynamic entry is only metadata; load also calls setDynamic, because the runtime
        // flag that binding checks is set by that call and not by the map.
        DEBUG_QUEUE_META = (AFn) RT.map(
                RT.keyword((String) null, "dynamic"), Boolean.TRUE,
                RT.keyword((String) null, "line"), 17,
                RT.keyword((String) null, "column"), 1,
                RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj"
        );
        // Only the root function of atom is used, once, to create the debug queue's initial value.
        ATOM_VAR = RT.var("clojure.core", "atom");
        DEBUG_INFO_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "debug-info");
        // The arglists entry records two arities, [x value] and [x]; it is descriptive metadata,
        // and the arities actually accepted come from the object bound in load.
        DEBUG_INFO_META = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "x"), Symbol.intern((String) null, "value")), Tuple.create(Symbol.intern((String) null, "x")))), RT.keyword((String) null, "doc"), "Appends a debugging information to the debug queue, if any is present", RT.keyword((String) null, "line"), 19, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        PRINT_DEBUGGING_QUEUE_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "print-debugging-queue");
        // Records the arities [x] and [x print-function].
        PRINT_DEBUGGING_QUEUE_META = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "x")), Tuple.create(Symbol.intern((String) null, "x"), Symbol.intern((String) null, "print-function")))), RT.keyword((String) null, "line"), 29, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        CLEAR_DEBUGGING_QUEUE_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "clear-debugging-queue");
        // Tuple.create() with no arguments gives an empty arglist, so this var is described as
        // taking zero arguments.
        CLEAR_DEBUGGING_QUEUE_META = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create())), RT.keyword((String) null, "line"), 45, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        UBYTE_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "ubyte");
        // Described as taking a single argument x.
        UBYTE_META = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "x")))), RT.keyword((String) null, "line"), 49, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        NO_BOM_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "no-bom");
        // The no-bom and possible-boms vars hold data, not functions, so their metadata has only
        // the source position and no arglists.
        NO_BOM_META = (AFn) RT.map(RT.keyword((String) null, "line"), 52, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        BYTES_KEYWORD = RT.keyword((String) null, "bytes");
        NAME_KEYWORD = RT.keyword((String) null, "name");
        POSSIBLE_BOMS_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "possible-boms");
        POSSIBLE_BOMS_META = (AFn) RT.map(RT.keyword((String) null, "line"), 53, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        // The order of the fifteen BOM tuples here matches the order of the entries built from
        // them in load.
        BOM_BYTES_UTF_32BE = (AFn) Tuple.create(Long.valueOf(0L), Long.valueOf(0L), Long.valueOf(254L), Long.valueOf(255L));
        // Its first two values, 255 and 254, form the whole of BOM_BYTES_UTF_16LE, so a text
        // starting with this sequence also starts with that shorter one.
        BOM_BYTES_UTF_32LE = (AFn) Tuple.create(Long.valueOf(255L), Long.valueOf(254L), Long.valueOf(0L), Long.valueOf(0L));
        BOM_BYTES_UTF_16BE = (AFn) Tuple.create(Long.valueOf(254L), Long.valueOf(255L));
        BOM_BYTES_UTF_16LE = (AFn) Tuple.create(Long.valueOf(255L), Long.valueOf(254L));
        BOM_BYTES_UTF_8 = (AFn) Tuple.create(Long.valueOf(239L), Long.valueOf(187L), Long.valueOf(191L));
        BOM_BYTES_UTF_7_38 = (AFn) Tuple.create(Long.valueOf(43L), Long.valueOf(47L), Long.valueOf(118L), Long.valueOf(56L));
        BOM_BYTES_UTF_7_39 = (AFn) Tuple.create(Long.valueOf(43L), Long.valueOf(47L), Long.valueOf(118L), Long.valueOf(57L));
        BOM_BYTES_UTF_7_2B = (AFn) Tuple.create(Long.valueOf(43L), Long.valueOf(47L), Long.valueOf(118L), Long.valueOf(43L));
        BOM_BYTES_UTF_7_2F = (AFn) Tuple.create(Long.valueOf(43L), Long.valueOf(47L), Long.valueOf(118L), Long.valueOf(47L));
        // The longest tuple, with five values; its first four equal BOM_BYTES_UTF_7_38, which
        // comes earlier in possible-boms.
        BOM_BYTES_UTF_7_38_2D = (AFn) Tuple.create(Long.valueOf(43L), Long.valueOf(47L), Long.valueOf(118L), Long.valueOf(56L), Long.valueOf(45L));
        BOM_BYTES_UTF_1 = (AFn) Tuple.create(Long.valueOf(247L), Long.valueOf(100L), Long.valueOf(76L));
        BOM_BYTES_UTF_EBCDIC = (AFn) Tuple.create(Long.valueOf(221L), Long.valueOf(115L), Long.valueOf(102L), Long.valueOf(115L));
        BOM_BYTES_SCSU = (AFn) Tuple.create(Long.valueOf(14L), Long.valueOf(254L), Long.valueOf(255L));
        BOM_BYTES_BOCU_1 = (AFn) Tuple.create(Long.valueOf(251L), Long.valueOf(238L), Long.valueOf(40L));
        BOM_BYTES_GB_18030 = (AFn) Tuple.create(Long.valueOf(132L), Long.valueOf(49L), Long.valueOf(149L), Long.valueOf(51L));
        STRING_STARTS_WITH_BOM_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "string-starts-with-bom");
        // The second argument is destructured as a map, binding bytes from its :bytes key, which
        // fits the shape of the possible-boms and no-bom entries.
        STRING_STARTS_WITH_BOM_META = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "s"), RT.map(Symbol.intern((String) null, "bytes"), RT.keyword((String) null, "bytes"))))), RT.keyword((String) null, "line"), 71, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        MATCHING_BOM_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "matching-bom");
        // Described as taking one argument, text.
        MATCHING_BOM_META = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "text")))), RT.keyword((String) null, "line"), 84, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        FILTER_BOM_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "filter-bom");
        // The :tag entry on the text symbol is a String type hint on the parameter itself, not on
        // the return value.
        FILTER_BOM_META = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "text").withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "String")))))), RT.keyword((String) null, "line"), 93, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
    }

    /**
     * Interns the parsing vars; all of them carry :private true except -parseString and
     * debug-parse-file.
     */
    public static void __init1() {
        TEXT_TO_LINES_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "text-to-lines");
        // :private stops Clojure code in other namespaces from resolving the var by name, but Java
        // code holding the Var object can still call its root.
        TEXT_TO_LINES_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "text")))), RT.keyword((String) null, "line"), 99, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        SPLIT_INTO_BLOCKS_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "split-into-blocks");
        SPLIT_INTO_BLOCKS_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "lines")))), RT.keyword((String) null, "line"), 102, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        PARSE_TIME_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "parse-time");
        // parse-time takes a single time argument; parse-time-interval below takes a single line.
        PARSE_TIME_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "time")))), RT.keyword((String) null, "line"), 111, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        PARSE_TIME_INTERVAL_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "parse-time-interval");
        PARSE_TIME_INTERVAL_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "line")))), RT.keyword((String) null, "line"), 125, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        PARSE_BLOCKS_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "parse-blocks");
        // parse-blocks takes blocks, which the split-into-blocks var above is described as
        // producing from lines.
        PARSE_BLOCKS_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "blocks")))), RT.keyword((String) null, "line"), 135, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        GOOD_BLOCK_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "good-block?");
        // The :keys destructuring pulls index, interval and lines out of a single block map.
        GOOD_BLOCK_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String) null, "keys"), Tuple.create(Symbol.intern((String) null, "index"), Symbol.intern((String) null, "interval"), Symbol.intern((String) null, "lines")))))), RT.keyword((String) null, "line"), 147, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        FILTER_BLOCKS_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "filter-blocks");
        // Takes parsed-blocks, the same kind of map that good-block? destructures.
        FILTER_BLOCKS_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "parsed-blocks")))), RT.keyword((String) null, "line"), 150, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        SUBTITLE_FROM_BLOCK_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "subtitle-from-block");
        // Binds lines and interval from the :lines and :interval keys of a block map.
        SUBTITLE_FROM_BLOCK_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(Symbol.intern((String) null, "lines"), RT.keyword((String) null, "lines"), Symbol.intern((String) null, "interval"), RT.keyword((String) null, "interval"))))), RT.keyword((String) null, "line"), 161, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        BLOCKS_TO_SORTED_MAP_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "blocks-to-sorted-map");
        // A :tag on the arglist vector, rather than on a symbol, hints the return type, here
        // java.util.TreeMap.
        BLOCKS_TO_SORTED_MAP_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(((IObj) Tuple.create(Symbol.intern((String) null, "blocks"))).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "java.util.TreeMap"))))), RT.keyword((String) null, "line"), 166, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        CONVERT_RESULT_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "convert-result-for-android");
        // Takes m and bom and hints a Subtitles return value.
        CONVERT_RESULT_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(((IObj) Tuple.create(Symbol.intern((String) null, "m"), Symbol.intern((String) null, "bom"))).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "it.tornevia.lib.cjutils.subtitles.Subtitles"))))), RT.keyword((String) null, "line"), 178, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        EVALUATE_RESULTS_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "evaluate-results");
        // Destructures :errors and :subs, keeps the whole map as result, and also takes bom and a
        // conversion-function; the return value is hinted as Subtitles.
        EVALUATE_RESULTS_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(((IObj) Tuple.create(RT.map(Symbol.intern((String) null, "errors"), RT.keyword((String) null, "errors"), Symbol.intern((String) null, "subs"), RT.keyword((String) null, "subs"), RT.keyword((String) null, "as"), Symbol.intern((String) null, "result")), Symbol.intern((String) null, "bom"), Symbol.intern((String) null, "conversion-function"))).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "it.tornevia.lib.cjutils.subtitles.Subtitles"))))), RT.keyword((String) null, "line"), 182, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        PARSE_STRING_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "parse-string");
        // Hinted as String in and Subtitles out, in one arity.
        PARSE_STRING_META = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(((IObj) Tuple.create(Symbol.intern((String) null, "string").withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "String"))))).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "it.tornevia.lib.cjutils.subtitles.Subtitles"))))), RT.keyword((String) null, "line"), 189, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        PUBLIC_PARSE_STRING_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "-parseString");
        // Two arities, [string] and [string debug], with debug hinted as Boolean and both hinted
        // to return Subtitles.
        PUBLIC_PARSE_STRING_META = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(((IObj) Tuple.create(Symbol.intern((String) null, "string").withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "String"))))).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "it.tornevia.lib.cjutils.subtitles.Subtitles"))), ((IObj) Tuple.create(Symbol.intern((String) null, "string").withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "String"))), Symbol.intern((String) null, "debug").withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "Boolean"))))).withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "it.tornevia.lib.cjutils.subtitles.Subtitles"))))), RT.keyword((String) null, "line"), 204, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
        DEBUG_PARSE_FILE_VAR = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "debug-parse-file");
        // Two arities, [path] and [path debug], with path hinted as String and no return hint.
        DEBUG_PARSE_FILE_META = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String) null, "path").withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "String")))), Tuple.create(Symbol.intern((String) null, "path").withMeta(RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "String"))), Symbol.intern((String) null, "debug")))), RT.keyword((String) null, "line"), 213, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/subtitles/SrtParser.clj");
    }

    /**
     * Binds the roots in a fixed sequence: namespace switch, setup, reflection flag, debug queue,
     * BOM data and helpers, and finally the parsing functions.
     */
    public static void load() {
        ((IFn) IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
        // Runs the namespace's loading step before any var root is bound.
        new SrtParser$loading__5569__auto____41().invoke();
        // clojure.core itself skips the namespace's setup transaction
        if (!((Symbol) NS_SYMBOL).equals(CLOJURE_CORE_NS)) {
            try {
                // LockingTransaction runs the function inside an STM transaction and retries it if
                // the transaction conflicts with another one.
                LockingTransaction.runInTransaction(new SrtParser$fn__43());
            } catch (Exception e) {
                // sneakyThrow rethrows the original exception unchanged, checked or not; the throw
                // keyword only satisfies Java's flow analysis, since the call never returns
                // normally.
                throw Util.sneakyThrow(e);
            }
        }
        // Var.set changes only this thread's binding and throws IllegalStateException when the var
        // has no thread binding on the current thread.
        WARN_ON_REFLECTION_VAR.set(Boolean.TRUE);
        // setDynamic returns the same Var, so debugQueue and DEBUG_QUEUE_VAR are one object.
        Var debugQueue = DEBUG_QUEUE_VAR.setDynamic(true);
        debugQueue.setMeta((IPersistentMap) DEBUG_QUEUE_META);
        // The root is one atom holding nil, shared by every thread that does not rebind the var;
        // because the var is dynamic, binding can give a thread its own value.
        debugQueue.bindRoot(((IFn) ATOM_VAR.getRawRoot()).invoke(null));
        DEBUG_INFO_VAR.setMeta((IPersistentMap) DEBUG_INFO_META);
        // Metadata is set before each bindRoot; Var.setMeta also adds the var's own name and
        // namespace to the map it stores.
        DEBUG_INFO_VAR.bindRoot(new DebugInfo());
        PRINT_DEBUGGING_QUEUE_VAR.setMeta((IPersistentMap) PRINT_DEBUGGING_QUEUE_META);
        PRINT_DEBUGGING_QUEUE_VAR.bindRoot(new SrtParser$print_debugging_queue());
        CLEAR_DEBUGGING_QUEUE_VAR.setMeta((IPersistentMap) CLEAR_DEBUGGING_QUEUE_META);
        // Bound to a zero-argument function object, matching the empty arglist recorded for it.
        CLEAR_DEBUGGING_QUEUE_VAR.bindRoot(new ClearDebuggingQueue());
        UBYTE_VAR.setMeta((IPersistentMap) UBYTE_META);
        // ubyte gets its function object here, before the BOM helpers that follow.
        UBYTE_VAR.bindRoot(new SrtParser$ubyte());
        NO_BOM_VAR.setMeta((IPersistentMap) NO_BOM_META);
        // Same two keys as each possible-boms entry, with an empty bytes vector and the
        // BOM_NOT_PRESENT name.
        NO_BOM_VAR.bindRoot(RT.mapUniqueKeys(BYTES_KEYWORD, PersistentVector.EMPTY, NAME_KEYWORD, Constants.BOM_NOT_PRESENT));
        POSSIBLE_BOMS_VAR.setMeta((IPersistentMap) POSSIBLE_BOMS_META);
        // A vector of fifteen maps, each pairing a BOM tuple under :bytes with a Constants name
        // under :name, kept in the order listed.
        POSSIBLE_BOMS_VAR.bindRoot(RT.vector(
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_32BE, NAME_KEYWORD, Constants.BOM_UTF_32BE),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_32LE, NAME_KEYWORD, Constants.BOM_UTF_32LE),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_16BE, NAME_KEYWORD, Constants.BOM_UTF_16BE),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_16LE, NAME_KEYWORD, Constants.BOM_UTF_16LE),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_8, NAME_KEYWORD, Constants.BOM_UTF_8),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_7_38, NAME_KEYWORD, Constants.BOM_UTF_7_A),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_7_39, NAME_KEYWORD, Constants.BOM_UTF_7_B),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_7_2B, NAME_KEYWORD, Constants.BOM_UTF_7_C),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_7_2F, NAME_KEYWORD, Constants.BOM_UTF_7_D),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_7_38_2D, NAME_KEYWORD, Constants.BOM_UTF_7_E),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_1, NAME_KEYWORD, Constants.BOM_UTF_1),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_UTF_EBCDIC, NAME_KEYWORD, Constants.BOM_UTF_EBCDIC),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_SCSU, NAME_KEYWORD, Constants.BOM_SCSU),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_BOCU_1, NAME_KEYWORD, Constants.BOM_BOCU_1),
                RT.mapUniqueKeys(BYTES_KEYWORD, BOM_BYTES_GB_18030, NAME_KEYWORD, Constants.BOM_GB_18030)));
        // The three BOM helpers are bound only after possible-boms and no-bom already hold their
        // data.
        STRING_STARTS_WITH_BOM_VAR.setMeta((IPersistentMap) STRING_STARTS_WITH_BOM_META);
        STRING_STARTS_WITH_BOM_VAR.bindRoot(new SrtParser$string_starts_with_bom());
        MATCHING_BOM_VAR.setMeta((IPersistentMap) MATCHING_BOM_META);
        MATCHING_BOM_VAR.bindRoot(new SrtParser$matching_bom());
        FILTER_BOM_VAR.setMeta((IPersistentMap) FILTER_BOM_META);
        FILTER_BOM_VAR.bindRoot(new FilterBom());
        // The parsing vars are bound in the same order in which __init1 interned them.
        TEXT_TO_LINES_VAR.setMeta((IPersistentMap) TEXT_TO_LINES_META);
        TEXT_TO_LINES_VAR.bindRoot(new SrtParser$text_to_lines());
        SPLIT_INTO_BLOCKS_VAR.setMeta((IPersistentMap) SPLIT_INTO_BLOCKS_META);
        SPLIT_INTO_BLOCKS_VAR.bindRoot(new SrtParser$split_into_blocks());
        PARSE_TIME_VAR.setMeta((IPersistentMap) PARSE_TIME_META);
        PARSE_TIME_VAR.bindRoot(new SrtParser$parse_time());
        PARSE_TIME_INTERVAL_VAR.setMeta((IPersistentMap) PARSE_TIME_INTERVAL_META);
        PARSE_TIME_INTERVAL_VAR.bindRoot(new SrtParser$parse_time_interval());
        PARSE_BLOCKS_VAR.setMeta((IPersistentMap) PARSE_BLOCKS_META);
        PARSE_BLOCKS_VAR.bindRoot(new SrtParser$parse_blocks());
        // good-block? is bound before filter-blocks, which takes the parsed blocks that
        // good-block? destructures.
        GOOD_BLOCK_VAR.setMeta((IPersistentMap) GOOD_BLOCK_META);
        GOOD_BLOCK_VAR.bindRoot(new SrtParser$good_block_QMARK_());
        FILTER_BLOCKS_VAR.setMeta((IPersistentMap) FILTER_BLOCKS_META);
        FILTER_BLOCKS_VAR.bindRoot(new FilterBlocks());
        SUBTITLE_FROM_BLOCK_VAR.setMeta((IPersistentMap) SUBTITLE_FROM_BLOCK_META);
        SUBTITLE_FROM_BLOCK_VAR.bindRoot(new SrtParser$subtitle_from_block());
        BLOCKS_TO_SORTED_MAP_VAR.setMeta((IPersistentMap) BLOCKS_TO_SORTED_MAP_META);
        BLOCKS_TO_SORTED_MAP_VAR.bindRoot(new BlocksToSortedMap());
        CONVERT_RESULT_VAR.setMeta((IPersistentMap) CONVERT_RESULT_META);
        // The var named convert-result-for-android gets a ConvertResultForAndroid instance as its
        // root.
        CONVERT_RESULT_VAR.bindRoot(new ConvertResultForAndroid());
        EVALUATE_RESULTS_VAR.setMeta((IPersistentMap) EVALUATE_RESULTS_META);
        EVALUATE_RESULTS_VAR.bindRoot(new EvaluateResults());
        PARSE_STRING_VAR.setMeta((IPersistentMap) PARSE_STRING_META);
        // parse-string is private, so other Clojure namespaces reach it through -parseString,
        // which is bound next.
        PARSE_STRING_VAR.bindRoot(new SrtParser$parse_string());
        PUBLIC_PARSE_STRING_VAR.setMeta((IPersistentMap) PUBLIC_PARSE_STRING_META);
        // -parseString's root is a ParseStringWithDebug instance; its metadata lists the [string]
        // and [string debug] arities.
        PUBLIC_PARSE_STRING_VAR.bindRoot(new ParseStringWithDebug());
        DEBUG_PARSE_FILE_VAR.setMeta((IPersistentMap) DEBUG_PARSE_FILE_META);
        // Last binding; debug-parse-file is not marked private and takes a String path with an
        // optional debug argument.
        DEBUG_PARSE_FILE_VAR.bindRoot(new DebugParseFile());
    }
}
