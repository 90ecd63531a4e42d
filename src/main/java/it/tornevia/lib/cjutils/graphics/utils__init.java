/*
 * Loads the Clojure namespace it.tornevia.lib.cjutils.graphics.utils when the class is
 * initialized. __init0 first creates the vars, symbols and metadata maps. The static block then
 * pushes namespace and class-loader bindings, runs load, and pops them again. load enters the
 * namespace, runs its loading and setup functions, turns on reflection warnings, and binds
 * get-input-stream-from-asset, read-shader and -readShader with their arglists and source
 * metadata. Utils.readShader reaches the last of these through the -readShader var.
 */
package it.tornevia.lib.cjutils.graphics;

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

public class utils__init {
	public static Var inNsVar = null;
	public static AFn utilsNsSymbol = null;
	public static AFn clojureCoreSymbol = null;
	public static Var warnOnReflectionVar = null;
	public static AFn readShaderMeta = null;
	public static Var getInputStreamFromAssetVar = null;
	public static AFn getInputStreamFromAssetMeta = null;
	public static Var readShaderVar = null;
	public static AFn readShaderMethodMeta = null;
	public static Var readShaderMethodVar = null;
	
	static {
		// __init0 must run first, because load reads every field it sets and they all start out
		// null.
		__init0();
		// Binds the namespace and this class's own class loader for the whole of load.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.lib.cjutils.graphics.utils__init").getClassLoader());
		try {
			load();
		} finally {
			// In a finally block, so the pushed bindings are popped even when load throws and do
			// not stay on the initializing thread.
			Var.popThreadBindings();
		}
	}
	
	public static void __init0() {
		inNsVar = RT.var("clojure.core", "in-ns");
		utilsNsSymbol = Symbol.intern(null, "it.tornevia.lib.cjutils.graphics.utils");
		clojureCoreSymbol = Symbol.intern(null, "clojure.core");
		warnOnReflectionVar = RT.var("clojure.core", "*warn-on-reflection*");
		getInputStreamFromAssetVar = RT.var("it.tornevia.lib.cjutils.graphics.utils", "get-input-stream-from-asset");
		// Metadata for get-input-stream-from-asset: one arglist whose context is tagged Context
		// and path tagged String, plus the source file and position.
		getInputStreamFromAssetMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "context").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Context"))), Symbol.intern(null, "path").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String")))))), RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/graphics/utils.clj");
		readShaderVar = RT.var("it.tornevia.lib.cjutils.graphics.utils", "read-shader");
		// read-shader's arglist carries no type tags, unlike the other two.
		readShaderMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "path")))), RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/graphics/utils.clj");
		// Same namespace and name as Utils.readShaderVar, so binding it in load is what makes
		// Utils.readShader callable.
		readShaderMethodVar = RT.var("it.tornevia.lib.cjutils.graphics.utils", "-readShader");
		readShaderMethodMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "context").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Context"))), Symbol.intern(null, "path").withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String")))))), RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/lib/cjutils/graphics/utils.clj");
	}
	
	public static void load() {
		((IFn)(inNsVar.getRawRoot())).invoke(utilsNsSymbol);
		(new utils$loading__5569__auto____402()).invoke();
		// The setup transaction runs only for a namespace other than clojure.core; these two
		// symbols differ, so here it always runs.
		if (((Symbol)(utilsNsSymbol)).equals(clojureCoreSymbol)) {
		} else {
			try {
			    LockingTransaction.runInTransaction(new utils$fn__404());
			} catch (Exception e) {
			    throw clojure.lang.Util.sneakyThrow(e);
			}
		}
		// Turns on reflection warnings for code compiled while this setting lasts.
		warnOnReflectionVar.set(Boolean.TRUE);
		getInputStreamFromAssetVar.setMeta((IPersistentMap)(getInputStreamFromAssetMeta));
		// bindRoot sets the root value seen by every thread without its own binding, so callers
		// outside this load see these functions.
		getInputStreamFromAssetVar.bindRoot(new utils$get_input_stream_from_asset());
		readShaderVar.setMeta((IPersistentMap)(readShaderMeta));
		readShaderVar.bindRoot(new utils$read_shader());
		readShaderMethodVar.setMeta((IPersistentMap)(readShaderMethodMeta));
		readShaderMethodVar.bindRoot(new utils$_readShader());
	}
	
}
