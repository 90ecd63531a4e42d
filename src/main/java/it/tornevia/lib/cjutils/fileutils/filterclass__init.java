/*
 * Initializes the filterclass namespace when this class loads. __init0 creates the vars, symbols
 * and metadata maps. load then switches into the namespace, runs its loading step and the fn__350
 * step, and binds each var's root. The static block must run __init0 first, because load reads
 * fields that stay null until then. The vars hold no value until load binds them.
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

// The namespace that builds the factory's tree off the main thread with an AsyncTask proxy.
public class filterclass__init {
	/**
	 * Set by __init0; load invokes in-ns through it to make this namespace current.
	 */
	public static Var inNsVar = null;
	public static AFn nsSymbol = null;
	public static AFn clojureCoreSymbol = null;
	/**
	 * load binds this var's root to the Long 10.
	 */
	public static Var progressPeriodVar = null;
	public static AFn progressPeriodMeta = null;
	public static Var treeBuilderForTypeVar = null;
	public static AFn treeBuilderForTypeMeta = null;
	public static Var createProgressListenerVar = null;
	public static AFn createProgressListenerMeta = null;
	public static Var startFilterTaskVar = null;
	public static AFn startFilterTaskMeta = null;

	public static void load(){
		((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
		new filterclass$loading__5569__auto____348().invoke();
		// Runs the fn__350 step inside an STM transaction unless the namespace is clojure.core
		// itself.
		if(!(nsSymbol.equals(clojureCoreSymbol))){
			try {
			    LockingTransaction.runInTransaction(new filterclass$fn__350());
			} catch (Exception e) {
			    // sneakyThrow rethrows any exception unchanged without declaring it.
			    throw clojure.lang.Util.sneakyThrow(e);
			}
		}
		// Metadata is set before each root is bound, so a var already carries its :private,
		// :arglists and :file entries when it gets a value.
		progressPeriodVar.setMeta((IPersistentMap) progressPeriodMeta);
		progressPeriodVar.bindRoot(Long.valueOf(10L));
		treeBuilderForTypeVar.setMeta((IPersistentMap) treeBuilderForTypeMeta);
		// Each var's root gets a single shared function instance, which callers resolving the var
		// through getRawRoot see from here on.
		treeBuilderForTypeVar.bindRoot(new filterclass$tree_builder_for_type());
		createProgressListenerVar.setMeta((IPersistentMap) createProgressListenerMeta);
		createProgressListenerVar.bindRoot(new filterclass$create_progress_listener());
		startFilterTaskVar.setMeta((IPersistentMap) startFilterTaskMeta);
		startFilterTaskVar.bindRoot(new filterclass$start_filter_task());
	}

	/**
	 * Builds var metadata from the private flag, a one-element list holding the given argument
	 * vector, and the source file name.
	 */
	static AFn meta(boolean isPrivate, Object arglist) {
		return (AFn) RT.map(RT.keyword(null, "private"), Boolean.valueOf(isPrivate), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(arglist)), RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/filterclass.clj");
	}

	public static void __init0(){
		inNsVar = RT.var("clojure.core","in-ns");
		nsSymbol = Symbol.intern((String) null, "it.tornevia.lib.cjutils.fileutils.filterclass");
		clojureCoreSymbol = Symbol.intern((String) null, "clojure.core");
		progressPeriodVar = RT.var("it.tornevia.lib.cjutils.fileutils.filterclass", "progress-period");
		progressPeriodMeta = (AFn) RT.map(RT.keyword(null, "file"), "it/tornevia/lib/cjutils/fileutils/filterclass.clj");
		treeBuilderForTypeVar = RT.var("it.tornevia.lib.cjutils.fileutils.filterclass", "tree-builder-for-type");
		// tree-builder-for-type and create-progress-listener are marked private, while
		// start-filter-task is public with five parameters.
		treeBuilderForTypeMeta = meta(true, Tuple.create(Symbol.intern(null, "media-type")));
		createProgressListenerVar = RT.var("it.tornevia.lib.cjutils.fileutils.filterclass", "create-progress-listener");
		createProgressListenerMeta = meta(true, Tuple.create(Symbol.intern(null, "filter-status-listener")));
		startFilterTaskVar = RT.var("it.tornevia.lib.cjutils.fileutils.filterclass", "start-filter-task");
		startFilterTaskMeta = meta(false, Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "filter-status-listener"), Symbol.intern(null, "media-location"), Symbol.intern(null, "media-type"), Symbol.intern(null, "current-path")));
	}

	static {
		__init0();
		// pushNSandLoader pushes thread bindings, and the finally block pops them even if load
		// throws.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.lib.cjutils.fileutils.filterclass__init").getClassLoader());
		try{load();}
		finally{
			Var.popThreadBindings();
		}
	}
}
