/*
 * Registers the vars of a Clojure namespace and binds them when the class is first loaded. __init0
 * fills the static fields with var references and metadata maps. The static block then pushes
 * namespace and loader bindings for the current thread, runs load, and pops those bindings. load
 * switches into the namespace, runs the loading and setup functions, and then gives each var its
 * metadata and its function as root value. __init0 must finish before load runs, because load
 * reads every field that __init0 assigns.
 */
package it.tornevia.vrtheater.scene;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

public class math__init {
	public static Var inNsVar = null;
	public static AFn namespaceSymbol = null;
	public static AFn gradToRadMeta = null;
	public static Var grad2RadVar = null;
	public static AFn grad2RadMeta = null;
	public static Var radToGradVar = null;
	public static AFn radToGradMeta = null;
	public static AFn clojureCoreSymbol = null;
	public static Var rad2GradVar = null;
	public static AFn rad2GradMeta = null;
	public static Var vectorLengthVar = null;
	public static AFn vectorLengthMeta = null;
	public static Var lengthVar = null;
	public static Var gradToRadVar = null;
	public static AFn lengthMeta = null;

	static {
		// Must run first: load dereferences the vars and maps assigned here, and they are still
		// null before this call.
		__init0();
		// Binds the current namespace and this class's own class loader for this thread only; the
		// finally block undoes exactly this push.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.vrtheater.scene.math__init")
				.getClassLoader());
		try {
			load();
		} finally {
			// Runs even when load throws, so the thread's binding stack stays balanced.
			Var.popThreadBindings();
		}
	}

	/**
	 * RT.var interns each var in the named namespace and creates the namespace if it is missing;
	 * nothing is bound yet.
	 */
	public static void __init0() {
		inNsVar = RT.var("clojure.core", "in-ns");
		namespaceSymbol = Symbol.intern(null, "it.tornevia.vrtheater.scene.math");
		clojureCoreSymbol = Symbol.intern(null, "clojure.core");
		gradToRadVar = RT.var("it.tornevia.vrtheater.scene.math", "grad-to-rad");
		// The metadata holds one parameter list with a single symbol x, plus the source line,
		// column and file; load attaches it later.
		gradToRadMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})),
				RT.keyword(null, "line"), 10, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"it/tornevia/vrtheater/scene/math.clj");
		grad2RadVar = RT.var("it.tornevia.vrtheater.scene.math", "-grad2Rad");
		grad2RadMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})),
				RT.keyword(null, "line"), 13, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"it/tornevia/vrtheater/scene/math.clj");
		radToGradVar = RT.var("it.tornevia.vrtheater.scene.math", "rad-to-grad");
		radToGradMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})),
				RT.keyword(null, "line"), 16, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"it/tornevia/vrtheater/scene/math.clj");
		rad2GradVar = RT.var("it.tornevia.vrtheater.scene.math", "-rad2Grad");
		rad2GradMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})),
				RT.keyword(null, "line"), 19, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"it/tornevia/vrtheater/scene/math.clj");
		vectorLengthVar = RT.var("it.tornevia.vrtheater.scene.math", "vector-length");
		// The single parameter here is itself a vector of three symbols, so callers pass one
		// three-element argument, not three separate ones.
		vectorLengthMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Tuple.create(Symbol.intern(null, "x"),
						Symbol.intern(null, "y"), Symbol.intern(null, "z")))})), RT.keyword(null, "line"), 22,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/scene/math.clj");
		lengthVar = RT.var("it.tornevia.vrtheater.scene.math", "-length");
		lengthMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "xn"))})),
				RT.keyword(null, "line"), 25, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"it/tornevia/vrtheater/scene/math.clj");
	}

	public static void load() {
		// getRawRoot reads the var's root value and ignores any thread binding.
		IFn inNs = (IFn) inNsVar.getRawRoot();
		// Makes this namespace current inside the binding pushed by the static block, so the
		// following setup code runs in it.
		inNs.invoke(namespaceSymbol);
		new math$loading__5569__auto____498().invoke();
		// the namespace setup runs in a transaction unless this is clojure.core itself
		if (!((Symbol) namespaceSymbol).equals(clojureCoreSymbol)) {
			try {
				// The setup function runs inside an STM transaction, which may retry it.
				LockingTransaction.runInTransaction(new math$fn__500());
			} catch (Exception e) {
				// rethrows the original exception unchanged
				throw Util.sneakyThrow(e);
			}
		}
		// Each var gets its metadata first and then its root value; binding the root is what makes
		// the name callable.
		gradToRadVar.setMeta((IPersistentMap) gradToRadMeta);
		gradToRadVar.bindRoot(new math$grad_to_rad());
		grad2RadVar.setMeta((IPersistentMap) grad2RadMeta);
		grad2RadVar.bindRoot(new math$_grad2Rad());
		radToGradVar.setMeta((IPersistentMap) radToGradMeta);
		radToGradVar.bindRoot(new math$rad_to_grad());
		rad2GradVar.setMeta((IPersistentMap) rad2GradMeta);
		rad2GradVar.bindRoot(new math$_rad2Grad());
		vectorLengthVar.setMeta((IPersistentMap) vectorLengthMeta);
		vectorLengthVar.bindRoot(new math$vector_length());
		lengthVar.setMeta((IPersistentMap) lengthMeta);
		lengthVar.bindRoot(new math$_length());
	}
}
