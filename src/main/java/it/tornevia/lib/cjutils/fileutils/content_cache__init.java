/*
 * Sets up the it.tornevia.lib.cjutils.fileutils.content-cache Clojure namespace when the class
 * initializes. __init0 first creates the Vars, symbols and metadata maps, then load switches into
 * the namespace and binds each Var's root value. The namespace keeps one atom holding a map that
 * starts empty, plus functions that, per their doc metadata, get, store, check and clear trees
 * keyed by location and media type. The order is required: load reads fields that only __init0
 * fills, so calling load first would throw NullPointerException.
 */
package it.tornevia.lib.cjutils.fileutils;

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

public class content_cache__init {
	/**
	 * All these fields stay null until the static initializer has run __init0.
	 */
	public static Var inNsVar = null;
	public static AFn nsSymbol = null;
	public static AFn clojureCoreSymbol = null;
	public static Var tagVar = null;
	public static AFn tagMeta = null;
	/**
	 * Will refer to the Var holding the shared cache atom.
	 */
	public static Var cacheVar = null;
	public static AFn cacheMeta = null;
	public static Var atomVar = null;
	public static Var cacheKeyVar = null;
	public static AFn cacheKeyMeta = null;
	public static Var getCachedVar = null;
	public static AFn getCachedMeta = null;
	public static Var putCacheVar = null;
	public static AFn putCacheMeta = null;
	public static Var clearCacheVar = null;
	public static AFn clearCacheMeta = null;
	public static Var hasCacheVar = null;
	public static AFn hasCacheMeta = null;

	public static void load(){
		((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
		new content_cache$loading__5569__auto____345().invoke();
		// The transaction step is skipped only for clojure.core itself; the two symbols here
		// always differ, so it always runs.
		if(!(nsSymbol.equals(clojureCoreSymbol))){
			try {
			    // Exceptions from the transaction are rethrown unchecked, which aborts class
			    // initialization.
			    LockingTransaction.runInTransaction(new content_cache$fn__347());
			} catch (Exception e) {
			    throw clojure.lang.Util.sneakyThrow(e);
			}
		}
		// Each Var gets its metadata and then its root value; TAG is bound to a fixed string.
		tagVar.setMeta((IPersistentMap) tagMeta);
		tagVar.bindRoot("cjutils:content-cache");
		cacheVar.setMeta((IPersistentMap) cacheMeta);
		// Calls clojure.core/atom on an empty map, so the cache is one mutable map shared by the
		// whole process and is created once per class initialization.
		cacheVar.bindRoot(((IFn)(atomVar.getRawRoot())).invoke(PersistentArrayMap.EMPTY));
		cacheKeyVar.setMeta((IPersistentMap) cacheKeyMeta);
		// The remaining Vars are bound to function objects, one per cache operation.
		cacheKeyVar.bindRoot(new content_cache$cache_key());
		getCachedVar.setMeta((IPersistentMap) getCachedMeta);
		getCachedVar.bindRoot(new content_cache$get_cached());
		putCacheVar.setMeta((IPersistentMap) putCacheMeta);
		putCacheVar.bindRoot(new content_cache$put_cache_BANG_());
		clearCacheVar.setMeta((IPersistentMap) clearCacheMeta);
		clearCacheVar.bindRoot(new content_cache$clear_cache_BANG_());
		hasCacheVar.setMeta((IPersistentMap) hasCacheMeta);
		hasCacheVar.bindRoot(new content_cache$has_cache_QMARK_());
	}

	public static void __init0(){
		inNsVar = RT.var("clojure.core","in-ns");
		// A null namespace makes an unqualified symbol, compared later against clojure.core.
		nsSymbol = Symbol.intern((String) null, "it.tornevia.lib.cjutils.fileutils.content-cache");
		clojureCoreSymbol = Symbol.intern((String) null, "clojure.core");
		tagVar = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "TAG");
		// The metadata marks TAG, cache and cache-key as private and records the source file, line
		// and column.
		tagMeta = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "line"), Integer.valueOf(4), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/fileutils/content_cache.clj");
		cacheVar = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "cache");
		cacheMeta = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "line"), Integer.valueOf(6), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/fileutils/content_cache.clj");
		atomVar = RT.var("clojure.core", "atom");
		cacheKeyVar = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "cache-key");
		// cache-key takes location and media-type, the same pair used by get-cached and
		// has-cache?.
		cacheKeyMeta = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "location"), Symbol.intern((String) null, "media-type"))})), RT.keyword((String) null, "line"), Integer.valueOf(8), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/fileutils/content_cache.clj");
		getCachedVar = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "get-cached");
		getCachedMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "location"), Symbol.intern((String) null, "media-type"))})), RT.keyword((String) null, "doc"), "Returns the cached tree for the given location and media-type, or nil if not cached.", RT.keyword((String) null, "line"), Integer.valueOf(12), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/fileutils/content_cache.clj");
		putCacheVar = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "put-cache!");
		// put-cache! takes a third argument, the tree to store under that key.
		putCacheMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "location"), Symbol.intern((String) null, "media-type"), Symbol.intern((String) null, "tree"))})), RT.keyword((String) null, "doc"), "Stores a tree in the cache, keyed by location and media-type.", RT.keyword((String) null, "line"), Integer.valueOf(17), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/fileutils/content_cache.clj");
		clearCacheVar = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "clear-cache!");
		// An empty argument tuple means clear-cache! takes no arguments.
		clearCacheMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String) null, "doc"), "Clears the entire content cache.", RT.keyword((String) null, "line"), Integer.valueOf(23), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/fileutils/content_cache.clj");
		hasCacheVar = RT.var("it.tornevia.lib.cjutils.fileutils.content-cache", "has-cache?");
		hasCacheMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "location"), Symbol.intern((String) null, "media-type"))})), RT.keyword((String) null, "doc"), "Returns true if there is a cached tree for the given location and media-type.", RT.keyword((String) null, "line"), Integer.valueOf(29), RT.keyword((String) null, "column"), Integer.valueOf(1), RT.keyword((String) null, "file"), "it/tornevia/lib/cjutils/fileutils/content_cache.clj");
	}

	static {
		// Fields must be filled before load dereferences them.
		__init0();
		// Pushes thread bindings for the current namespace and this class's loader so code run
		// during load uses them.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.lib.cjutils.fileutils.content_cache__init").getClassLoader());
		try{load();}
		finally{
			// Runs in finally so the pushed bindings are popped even when load throws.
			Var.popThreadBindings();
		}
	}

}
