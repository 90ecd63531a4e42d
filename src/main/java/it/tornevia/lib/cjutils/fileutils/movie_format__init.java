/*
 * Sets up the Clojure namespace it.tornevia.lib.cjutils.fileutils.movie-format when the JVM
 * initializes this class, creating one Var per definition, giving each a metadata map and binding
 * its root value. The static block fixes the order of work. __init0 fills every static field with
 * Vars, symbols, constants and metadata maps. load then switches to the namespace, runs the
 * loading and transaction steps, and binds the Vars, all inside thread bindings pushed before and
 * popped after. Two Vars are bound to numeric constants, nineteen to function objects, and one of
 * those is then marked as a macro.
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
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Every member is static and shared between __init0, which writes the fields, and load, which only
 * reads them, so load must never run before __init0.
 */
public class movie_format__init {
    /**
     * All fields stay null until the static block runs __init0. This one holds the
     * clojure.core/in-ns Var, whose root function load calls to make the new namespace current.
     */
    public static Var IN_NS_VAR = null;
    /**
     * Symbol for this namespace, passed to in-ns and compared with CLOJURE_CORE_SYMBOL to decide
     * whether the transaction step runs.
     */
    public static AFn NAMESPACE_SYMBOL = null;
    /**
     * Boxed Long 500 set in __init0 and bound as the root of minimum-valid-movie-length-ms.
     */
    public static Object MINIMUM_VALID_MOVIE_LENGTH_MS = null;
    public static AFn CLOJURE_CORE_SYMBOL = null;
    /**
     * Each *_META field holds the metadata map installed on the Var in the matching *_VAR field,
     * just before that Var's root is bound.
     */
    public static AFn THUMBNAIL_MOVIE_FRACTION_META = null;
    /**
     * Boxed Double 0.1 set in __init0 and bound as the root of thumbnail-movie-fraction.
     */
    public static Object THUMBNAIL_MOVIE_FRACTION = null;
    public static Var THUMBNAIL_MOVIE_FRACTION_VAR = null;
    public static AFn MINIMUM_VALID_MOVIE_LENGTH_META = null;
    public static Var MINIMUM_VALID_MOVIE_LENGTH_MS_VAR = null;
    public static AFn SETUP_MEDIA_PLAYER_META = null;
    public static Var SETUP_MEDIA_PLAYER_VAR = null;
    public static AFn EXTRACT_INFO_FROM_MEDIA_PLAYER_META = null;
    public static Var EXTRACT_INFO_FROM_MEDIA_PLAYER_VAR = null;
    public static AFn FINALIZE_MEDIA_PLAYER_META = null;
    public static Var FINALIZE_MEDIA_PLAYER_VAR = null;
    public static AFn EXTRACT_MOVIE_INFO_META = null;
    public static Var EXTRACT_MOVIE_INFO_VAR = null;
    public static AFn IS_URI_A_FILE_META = null;
    public static Var IS_URI_A_FILE_VAR = null;
    public static AFn EXTRACT_THUMBNAIL_AT_TIME_META = null;
    public static Var EXTRACT_THUMBNAIL_AT_TIME_VAR = null;
    public static AFn THUMBNAIL_TIME_META = null;
    public static Var THUMBNAIL_TIME_VAR = null;
    public static AFn MOVIE_TOO_SHORT_META = null;
    public static Var MOVIE_TOO_SHORT_VAR = null;
    public static AFn INVALID_FRAME_SIZE_META = null;
    public static Var INVALID_FRAME_SIZE_VAR = null;
    public static AFn INFER_MOVIE_PARSING_ERROR_META = null;
    public static Var INFER_MOVIE_PARSING_ERROR_VAR = null;
    public static AFn MERGE_ALL_REQUIRED_META = null;
    public static Var MERGE_ALL_REQUIRED_VAR = null;
    public static AFn MOVIE_INFORMATION_META = null;
    public static Var MOVIE_INFORMATION_VAR = null;
    public static AFn ALREADY_AN_URI_META = null;
    public static Var ALREADY_AN_URI_VAR = null;
    public static AFn TURN_PATH_INTO_URI_META = null;
    public static Var TURN_PATH_INTO_URI_VAR = null;
    public static AFn SANITIZE_URL_META = null;
    public static Var SANITIZE_URL_VAR = null;
    public static AFn GET_ANDROID_HANDLER_META = null;
    public static Var GET_ANDROID_HANDLER_VAR = null;
    public static AFn POST_ON_MAIN_LOOPER_META = null;
    public static Var POST_ON_MAIN_LOOPER_VAR = null;
    public static AFn STRINGIFY_MAP_KEYS_META = null;
    public static Var STRINGIFY_MAP_KEYS_VAR = null;
    public static AFn PROBE_MOVIE_META = null;
    public static Var PROBE_MOVIE_VAR = null;

    /**
     * Does nothing; all state and behaviour are reached through static members.
     */
    public movie_format__init() {
    }

    /**
     * Reads only fields filled by __init0; called before __init0, the first line would throw a
     * NullPointerException on the null IN_NS_VAR.
     */
    public static void load() {
        ((IFn)IN_NS_VAR.getRawRoot()).invoke(NAMESPACE_SYMBOL);
        (new movie_format$loading__5569__auto____299()).invoke();

        // Symbol.equals compares namespace and name. Here
        // "it.tornevia.lib.cjutils.fileutils.movie-format" differs from "clojure.core", so with
        // these two symbols the branch is always taken.
        if(!(NAMESPACE_SYMBOL.equals(CLOJURE_CORE_SYMBOL)))
        {
            try {
                // runInTransaction runs the function object's call inside an STM transaction,
                // retrying on conflict, so its ref changes are applied atomically or not at all.
                LockingTransaction.runInTransaction(new movie_format$fn__301());
            } catch (Exception e) {
                // sneakyThrow rethrows the caught exception as is, without wrapping, so a checked
                // exception reaches the caller unchanged even though load declares none.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        // Each Var gets its metadata first and its root value second. setMeta replaces the whole
        // metadata map, and until bindRoot runs the Var is unbound, so calling it fails.
        MINIMUM_VALID_MOVIE_LENGTH_MS_VAR.setMeta((IPersistentMap)MINIMUM_VALID_MOVIE_LENGTH_META);
        // The root binding is visible to every thread that has no thread-local binding of this
        // Var.
        MINIMUM_VALID_MOVIE_LENGTH_MS_VAR.bindRoot(MINIMUM_VALID_MOVIE_LENGTH_MS);
        THUMBNAIL_MOVIE_FRACTION_VAR.setMeta((IPersistentMap)THUMBNAIL_MOVIE_FRACTION_META);
        THUMBNAIL_MOVIE_FRACTION_VAR.bindRoot(THUMBNAIL_MOVIE_FRACTION);
        SETUP_MEDIA_PLAYER_VAR.setMeta((IPersistentMap)SETUP_MEDIA_PLAYER_META);
        // Each function Var is bound to a fresh instance of its function class, created once here
        // and shared by all later callers.
        SETUP_MEDIA_PLAYER_VAR.bindRoot(new movie_format$setup_media_player());
        EXTRACT_INFO_FROM_MEDIA_PLAYER_VAR.setMeta((IPersistentMap)EXTRACT_INFO_FROM_MEDIA_PLAYER_META);
        EXTRACT_INFO_FROM_MEDIA_PLAYER_VAR.bindRoot(new movie_format$extract_info_from_media_player());
        FINALIZE_MEDIA_PLAYER_VAR.setMeta((IPersistentMap)FINALIZE_MEDIA_PLAYER_META);
        FINALIZE_MEDIA_PLAYER_VAR.bindRoot(new movie_format$finalize_media_player());
        EXTRACT_MOVIE_INFO_VAR.setMeta((IPersistentMap)EXTRACT_MOVIE_INFO_META);
        EXTRACT_MOVIE_INFO_VAR.bindRoot(new movie_format$extract_movie_info());
        IS_URI_A_FILE_VAR.setMeta((IPersistentMap)IS_URI_A_FILE_META);
        IS_URI_A_FILE_VAR.bindRoot(new movie_format$is_uri_a_file_QMARK_());
        EXTRACT_THUMBNAIL_AT_TIME_VAR.setMeta((IPersistentMap)EXTRACT_THUMBNAIL_AT_TIME_META);
        EXTRACT_THUMBNAIL_AT_TIME_VAR.bindRoot(new movie_format$extract_thumbnail_at_time());
        THUMBNAIL_TIME_VAR.setMeta((IPersistentMap)THUMBNAIL_TIME_META);
        THUMBNAIL_TIME_VAR.bindRoot(new movie_format$thumbnail_time());
        MOVIE_TOO_SHORT_VAR.setMeta((IPersistentMap)MOVIE_TOO_SHORT_META);
        MOVIE_TOO_SHORT_VAR.bindRoot(new movie_format$movie_too_short_QMARK_());
        INVALID_FRAME_SIZE_VAR.setMeta((IPersistentMap)INVALID_FRAME_SIZE_META);
        INVALID_FRAME_SIZE_VAR.bindRoot(new movie_format$invalid_frame_size_QMARK_());
        INFER_MOVIE_PARSING_ERROR_VAR.setMeta((IPersistentMap)INFER_MOVIE_PARSING_ERROR_META);
        INFER_MOVIE_PARSING_ERROR_VAR.bindRoot(new movie_format$infer_movie_parsing_error());
        MERGE_ALL_REQUIRED_VAR.setMeta((IPersistentMap)MERGE_ALL_REQUIRED_META);
        MERGE_ALL_REQUIRED_VAR.bindRoot(new movie_format$merge_all_required_movie_information());
        MOVIE_INFORMATION_VAR.setMeta((IPersistentMap)MOVIE_INFORMATION_META);
        MOVIE_INFORMATION_VAR.bindRoot(new movie_format$movie_information());
        ALREADY_AN_URI_VAR.setMeta((IPersistentMap)ALREADY_AN_URI_META);
        ALREADY_AN_URI_VAR.bindRoot(new movie_format$already_an_uri_QMARK_());
        TURN_PATH_INTO_URI_VAR.setMeta((IPersistentMap)TURN_PATH_INTO_URI_META);
        TURN_PATH_INTO_URI_VAR.bindRoot(new movie_format$turn_path_into_uri());
        SANITIZE_URL_VAR.setMeta((IPersistentMap)SANITIZE_URL_META);
        SANITIZE_URL_VAR.bindRoot(new movie_format$sanitize_url());
        GET_ANDROID_HANDLER_VAR.setMeta((IPersistentMap)GET_ANDROID_HANDLER_META);
        GET_ANDROID_HANDLER_VAR.bindRoot(new movie_format$get_android_handler());
        POST_ON_MAIN_LOOPER_VAR.setMeta((IPersistentMap)POST_ON_MAIN_LOOPER_META);
        POST_ON_MAIN_LOOPER_VAR.bindRoot(new movie_format$post_on_main_looper());
        // bindRoot removes any :macro flag from the Var's metadata, so setMacro has to come after
        // it. Reversing the two lines would leave post-on-main-looper an ordinary function, and
        // callers would get no macro expansion.
        POST_ON_MAIN_LOOPER_VAR.setMacro();
        STRINGIFY_MAP_KEYS_VAR.setMeta((IPersistentMap)STRINGIFY_MAP_KEYS_META);
        STRINGIFY_MAP_KEYS_VAR.bindRoot(new movie_format$stringify_map_keys());
        PROBE_MOVIE_VAR.setMeta((IPersistentMap)PROBE_MOVIE_META);
        // probe-movie is bound last. Like post-on-main-looper, its metadata has no :private entry,
        // so these are the two Vars reachable from other namespaces.
        PROBE_MOVIE_VAR.bindRoot(new movie_format$probe_movie());
    }

    /**
     * Runs before load and fills every field. Each metadata map carries :line, :column and :file
     * entries giving the definition's position. Function Vars also get :arglists, and most get
     * :private true.
     */
    public static void __init0()
    {
        // RT.var looks up a Var by namespace and name, creating the namespace and the Var if
        // either is absent, so later loads reuse the same Var objects.
        IN_NS_VAR = RT.var("clojure.core", "in-ns");
        NAMESPACE_SYMBOL = Symbol.intern(null, "it.tornevia.lib.cjutils.fileutils.movie-format");
        CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");
        // Interning the Var here creates it unbound; it gets a value only at the matching bindRoot
        // in load.
        MINIMUM_VALID_MOVIE_LENGTH_MS_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "minimum-valid-movie-length-ms");
        // The constant's metadata has only position entries: no :private flag and no :arglists,
        // since the value is not a function.
        MINIMUM_VALID_MOVIE_LENGTH_META = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), Integer.valueOf(16), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        // Boxed once here so load binds the same Long object.
        MINIMUM_VALID_MOVIE_LENGTH_MS = Long.valueOf(500L);
        THUMBNAIL_MOVIE_FRACTION_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "thumbnail-movie-fraction");
        THUMBNAIL_MOVIE_FRACTION_META = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), Integer.valueOf(17), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        THUMBNAIL_MOVIE_FRACTION = Double.valueOf(0.1);
        SETUP_MEDIA_PLAYER_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "setup-media-player");
        // :arglists is a list of parameter vectors, one per arity. Here there is a single arity of
        // three parameters: media-player, context and uri.
        SETUP_MEDIA_PLAYER_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "media-player"), Symbol.intern(null, "context"), Symbol.intern(null, "uri")) })), RT.keyword(null, "line"), Integer.valueOf(20), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        EXTRACT_INFO_FROM_MEDIA_PLAYER_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "extract-info-from-media-player");
        EXTRACT_INFO_FROM_MEDIA_PLAYER_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "media-player")) })), RT.keyword(null, "line"), Integer.valueOf(25), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        FINALIZE_MEDIA_PLAYER_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "finalize-media-player");
        FINALIZE_MEDIA_PLAYER_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "media-player")) })), RT.keyword(null, "line"), Integer.valueOf(34), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        EXTRACT_MOVIE_INFO_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "extract-movie-info");
        // withMeta attaches a :tag entry to a parameter symbol, recording Context and String as
        // type hints for context and uri. The :doc entry stores the function's docstring.
        EXTRACT_MOVIE_INFO_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "context").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Context"))), Symbol.intern(null, "uri").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String")))) })), RT.keyword(null, "doc"), "Long running operation returning a map with movie information, or nil in case of failure", RT.keyword(null, "line"), Integer.valueOf(41), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        IS_URI_A_FILE_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "is-uri-a-file?");
        IS_URI_A_FILE_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "uri")) })), RT.keyword(null, "line"), Integer.valueOf(53), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        EXTRACT_THUMBNAIL_AT_TIME_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "extract-thumbnail-at-time");
        // Only uri carries a type hint (Uri); time has none.
        EXTRACT_THUMBNAIL_AT_TIME_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "uri").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Uri"))), Symbol.intern(null, "time")) })), RT.keyword(null, "doc"), "Return a bitmap for the movie at the path at the given time, or nil in case of error", RT.keyword(null, "line"), Integer.valueOf(57), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        THUMBNAIL_TIME_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "thumbnail-time");
        THUMBNAIL_TIME_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "movie-info")) })), RT.keyword(null, "line"), Integer.valueOf(71), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        MOVIE_TOO_SHORT_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "movie-too-short?");
        MOVIE_TOO_SHORT_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "movie-info")) })), RT.keyword(null, "line"), Integer.valueOf(76), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        INVALID_FRAME_SIZE_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "invalid-frame-size?");
        INVALID_FRAME_SIZE_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "movie-info")) })), RT.keyword(null, "line"), Integer.valueOf(82), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        INFER_MOVIE_PARSING_ERROR_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "infer-movie-parsing-error");
        // Two parameters, media-info and thumbnail, unlike the one-argument movie-info predicates
        // defined above it.
        INFER_MOVIE_PARSING_ERROR_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "media-info"), Symbol.intern(null, "thumbnail")) })), RT.keyword(null, "line"), Integer.valueOf(88), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        MERGE_ALL_REQUIRED_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "merge-all-required-movie-information");
        // Three parameters: movie-info, uri and thumbnail.
        MERGE_ALL_REQUIRED_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "movie-info"), Symbol.intern(null, "uri"), Symbol.intern(null, "thumbnail")) })), RT.keyword(null, "line"), Integer.valueOf(96), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        MOVIE_INFORMATION_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "movie-information");
        MOVIE_INFORMATION_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "context").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Context"))), Symbol.intern(null, "uri").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String")))) })), RT.keyword(null, "line"), Integer.valueOf(103), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        ALREADY_AN_URI_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "already-an-uri?");
        ALREADY_AN_URI_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "uri-candidate")) })), RT.keyword(null, "line"), Integer.valueOf(117), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        TURN_PATH_INTO_URI_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "turn-path-into-uri");
        TURN_PATH_INTO_URI_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "path")) })), RT.keyword(null, "line"), Integer.valueOf(121), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        SANITIZE_URL_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "sanitize-url");
        // Single parameter uri-or-path, with no type hint.
        SANITIZE_URL_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "uri-or-path")) })), RT.keyword(null, "doc"), "I expected all data for a 'VIEW' intent to be a url. Clearly it's not the case…", RT.keyword(null, "line"), Integer.valueOf(127), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        GET_ANDROID_HANDLER_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "get-android-handler");
        // Tuple.create() with no elements records one zero-argument arity.
        GET_ANDROID_HANDLER_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })), RT.keyword(null, "line"), Integer.valueOf(136), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        POST_ON_MAIN_LOOPER_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "post-on-main-looper");
        // The symbols & and args record one variadic arity taking any number of arguments. With no
        // :private entry, this macro is usable from other namespaces once setMacro runs in load.
        POST_ON_MAIN_LOOPER_META = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "args")) })), RT.keyword(null, "line"), Integer.valueOf(140), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        STRINGIFY_MAP_KEYS_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "stringify-map-keys");
        STRINGIFY_MAP_KEYS_META = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.valueOf(true), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "m")) })), RT.keyword(null, "line"), Integer.valueOf(145), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
        PROBE_MOVIE_VAR = RT.var("it.tornevia.lib.cjutils.fileutils.movie-format", "probe-movie");
        // Three type-hinted parameters (Context, String and MovieProbedListener) and no :private
        // entry, so probe-movie is callable from outside the namespace.
        PROBE_MOVIE_META = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "context").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Context"))), Symbol.intern(null, "url").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))), Symbol.intern(null, "listener").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "MovieProbedListener")))) })), RT.keyword(null, "line"), Integer.valueOf(149), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/movie_format.clj" });
    }

    /**
     * Runs once, when the JVM first initializes this class; a failure here is reported as a
     * class-initialization error and leaves the namespace partly set up.
     */
    static
    {
        // Has to come before load, which reads the fields this call fills.
        __init0();
        // Pushes thread bindings for the current namespace and the class loader, so in-ns inside
        // load changes only this thread's binding. The loader is this class's own, found again by
        // name.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.lib.cjutils.fileutils.movie_format__init").getClassLoader());
        try
        {
            load();
        }
        finally
        {
            // In finally so the bindings pushed above are popped even when load throws, restoring
            // the caller's current namespace and loader.
            Var.popThreadBindings();
        }
    }
}
