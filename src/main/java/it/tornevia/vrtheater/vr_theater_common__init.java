/*
 * Sets up the Clojure namespace it.tornevia.vrtheater.vr-theater-common in the same two steps.
 * __init0 interns three vars and builds their metadata maps. load then runs with the namespace and
 * class loader thread-bound, switches into the namespace, runs its setup function objects and
 * binds each var's root. const is made a macro after its root is bound, and the other two vars
 * hold function objects.
 */
package it.tornevia.vrtheater;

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
 * Like the values namespace class, it keeps everything in public static fields that __init0 fills
 * and load reads.
 */
public class vr_theater_common__init {
	
	public static Var inNsVar = null;
	public static AFn namespaceSymbol = null;
	public static AFn constMeta = null;
	public static AFn clojureCoreSymbol = null;
	/**
	 * Var for const. load marks it as a macro only after binding its root, so Clojure expands
	 * calls to const instead of invoking it at run time.
	 */
	public static Var constMacroVar = null;
	public static AFn splitCubemapSelectionMeta = null;
	public static Var splitCubemapSelectionVar = null;
	public static AFn sanitizeCubemapMeta = null;
	public static Var sanitizeCubemapVar = null;
	
	static {
		__init0();
		
		// Same push as in the values namespace: *ns* must be thread-bound for the in-ns call
		// inside load to switch namespaces.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.vrtheater.vr_theater_common__init").getClassLoader());
		try {
			load();
		} finally {
			// Runs even when load throws, so the pushed namespace and loader bindings never
			// outlive this initialization.
			Var.popThreadBindings();
		}
	}
	
	public static void __init0() {
		inNsVar = RT.var("clojure.core", "in-ns");
		namespaceSymbol = Symbol.intern(null, "it.tornevia.vrtheater.vr-theater-common");
		clojureCoreSymbol = Symbol.intern(null, "clojure.core");
		constMacroVar = RT.var("it.tornevia.vrtheater.vr-theater-common","const");
		// None of the three maps has a :private key, so all three vars are public; const takes the
		// single argument name.
		constMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "name")
												)
											 })),
											   RT.keyword(null, "line"),
											   5,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/vr_theater_common.clj"
									  });
		splitCubemapSelectionVar = RT.var("it.tornevia.vrtheater.vr-theater-common","split-cubemap-selection");
		splitCubemapSelectionMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "cubemap-selection")
												)
											 })),
											   RT.keyword(null, "line"),
											   8,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/vr_theater_common.clj"
									  });
		sanitizeCubemapVar = RT.var("it.tornevia.vrtheater.vr-theater-common","sanitize-cubemap");
		// Takes two arguments, specification and validator, recorded as one two-symbol vector in
		// :arglists.
		sanitizeCubemapMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "specification"),
													Symbol.intern(null, "validator")
												)
											 })),
											   RT.keyword(null, "line"),
											   12,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/vr_theater_common.clj"
									  });
	}
	
	/**
	 * Relies on every field that __init0 sets. The setMacro call on const must follow its
	 * bindRoot, as the order below keeps.
	 */
	public static void load() {
		
		((IFn) inNsVar.getRawRoot()).invoke(namespaceSymbol);
		new vr_theater_common$loading__5569__auto____413().invoke();
		if (!((Symbol) namespaceSymbol).equals(clojureCoreSymbol))
			try {
			    // Runs only when the namespace differs from clojure.core. Any exception escapes
			    // unwrapped through sneakyThrow.
			    LockingTransaction.runInTransaction(new vr_theater_common$fn__415());
			} catch (Exception e) {
			    throw clojure.lang.Util.sneakyThrow(e);
			}

		// define const
		(constMacroVar).setMeta((IPersistentMap) constMeta);
		(constMacroVar).bindRoot(new vr_theater_common$const());
		(constMacroVar).setMacro();

		// define split-cubemap-selection
		(splitCubemapSelectionVar).setMeta((IPersistentMap) splitCubemapSelectionMeta);
		(splitCubemapSelectionVar).bindRoot(new vr_theater_common$split_cubemap_selection());
		(sanitizeCubemapVar).setMeta((IPersistentMap) sanitizeCubemapMeta);
		(sanitizeCubemapVar).bindRoot(new vr_theater_common$sanitize_cubemap());
	}
	
}
