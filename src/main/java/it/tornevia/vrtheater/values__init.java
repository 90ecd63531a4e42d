/*
 * Sets up the Clojure namespace it.tornevia.vrtheater.values when this class is initialized. The
 * static block first calls __init0, which fills the static fields with interned vars, symbols,
 * keywords and metadata maps. It then calls load with the namespace and class loader pushed as
 * thread bindings. load switches into the namespace and runs two setup function objects. It then
 * gives each var its metadata and a root value: mostly function objects, plus one map from
 * constraint keywords to ConstrainedConfigItem constants. load reads the fields that __init0 sets,
 * so the two must run in that order.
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

import it.tornevia.lib.configuration.ConstrainedConfigItem;

import java.util.Arrays;

/**
 * All state is public static fields that start null and are set once by __init0; load and the
 * static block are the only readers shown.
 */
public class values__init {
	
	/**
	 * Holds clojure.core/in-ns, which load invokes to make the values namespace current before any
	 * var is bound.
	 */
	public static Var inNsVar = null;
	/**
	 * Typed AFn although it holds a Symbol; load casts it back to Symbol for the comparison with
	 * clojureCoreSymbol.
	 */
	public static AFn namespaceSymbol = null;
	/**
	 * Fields ending in Meta hold persistent maps used as var metadata, and fields ending in Var
	 * hold the interned vars that load attaches them to.
	 */
	public static AFn extractValueMeta = null;
	public static AFn isVisibleMeta = null;
	public static AFn clojureCoreSymbol = null;
	public static Var isVisibleVar = null;
	public static AFn getValueMeta = null;
	public static AFn getOptionTypeMeta = null;
	public static Var extractValueVar = null;
	public static AFn getSetMeta = null;
	public static Var getValueVar = null;
	public static AFn constraintKeyToStringMapMeta = null;
	public static Var getOptionTypeVar = null;
	public static Var getSetVar = null;
	public static AFn validConstrainsMeta = null;
	/**
	 * The :range and :unit keywords become the keys of the map bound to
	 * constraint-key-to-string-map.
	 */
	public static Keyword rangeKeyword = null;
	public static Keyword unitKeyword = null;
	public static Var constraintKeyToStringMapVar = null;
	public static AFn packageConstrainsMeta = null;
	public static Var validConstrainsVar = null;
	public static AFn getConstrainsMeta = null;
	public static Var packageConstrainsVar = null;
	public static AFn convertOptionItemMeta = null;
	public static Var getConstrainsVar = null;
	public static AFn convertOptionItemsMeta = null;
	public static Var convertOptionItemVar = null;
	public static AFn getChoicesMeta = null;
	public static Var convertOptionItemsVar = null;
	public static AFn updateValueMeta = null;
	public static Var getChoicesVar = null;
	public static AFn updateValueContentMeta = null;
	public static Var updateValueVar = null;
	public static AFn updateVisibilityMeta = null;
	public static Var updateVisibilityVar = null;
	public static AFn valueFromMapMeta = null;
	public static Var valueFromMapVar = null;
	public static AFn updateChoiceValueMeta = null;
	public static Var updateChoiceValueVar = null;
	public static AFn updateVisibilityVisibleMeta = null;
	public static AFn createConfigItemMeta = null;
	public static Var createConfigItemVar = null;
	
	static {
		// Must come first: load reads every static field, and each one is null until __init0
		// assigns it, so swapping the order would fail with a NullPointerException.
		__init0();
		
		// Pushes thread bindings for the current namespace and this class's loader. The in-ns call
		// inside load can set *ns* only while it is thread-bound this way.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.vrtheater.values__init").getClassLoader());
		try {
			load();
		} finally {
			// Popping in finally restores the caller's bindings even when load throws, so a failed
			// load leaves no binding on the thread.
			Var.popThreadBindings();
		}
	}
	
	/**
	 * Only looks up or creates objects; no var receives a value here. RT.var finds or creates the
	 * namespace and interns the var in it, so a var named again later resolves to the same Var
	 * object.
	 */
	public static void __init0() {
		inNsVar = RT.var("clojure.core", "in-ns");
		namespaceSymbol = Symbol.intern(null, "it.tornevia.vrtheater.values");
		clojureCoreSymbol = Symbol.intern(null, "clojure.core");
		isVisibleVar = RT.var("it.tornevia.vrtheater.values","is-visible?");
		// Every private function's metadata follows this shape: :private true, :arglists as a list
		// holding one vector of argument symbols, and :line, :column and :file for where it is
		// defined. Here that vector holds the single argument config-item-m.
		isVisibleMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "config-item-m")
												)
											 })),
											   RT.keyword(null, "line"),
											   10,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		extractValueVar = RT.var("it.tornevia.vrtheater.values","extract-value");
		extractValueMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "value-m")
												)
											 })),
											   RT.keyword(null, "line"),
											   15,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		getValueVar = RT.var("it.tornevia.vrtheater.values","get-value");
		getValueMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "config-item-m")
												)
											 })),
											   RT.keyword(null, "line"),
											   18,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		getOptionTypeVar = RT.var("it.tornevia.vrtheater.values","get-option-type");
		getOptionTypeMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "config-item-m")
												)
											 })),
											   RT.keyword(null, "line"),
											   22,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		getSetVar = RT.var("it.tornevia.vrtheater.values","get-set");
		getSetMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "config-item-m")
												)
											 })),
											   RT.keyword(null, "line"),
											   25,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		constraintKeyToStringMapVar = RT.var("it.tornevia.vrtheater.values","constraint-key-to-string-map");
		// Has no :private or :arglists entries. constraint-key-to-string-map is bound to a plain
		// map rather than a function, and without :private the var is public.
		constraintKeyToStringMapMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "line"),
											   31,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		rangeKeyword = RT.keyword(null, "range");
		unitKeyword = RT.keyword(null, "unit");
		validConstrainsVar = RT.var("it.tornevia.vrtheater.values","valid-constrains?");
		validConstrainsMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "constrain-m")
												)
											 })),
											   RT.keyword(null, "line"),
											   36,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		packageConstrainsVar = RT.var("it.tornevia.vrtheater.values","package-constrains");
		packageConstrainsMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "constrain-m")
												)
											 })),
											   RT.keyword(null, "line"),
											   41,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		getConstrainsVar = RT.var("it.tornevia.vrtheater.values","get-constrains");
		getConstrainsMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "config-item-m")
												)
											 })),
											   RT.keyword(null, "line"),
											   44,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		convertOptionItemVar = RT.var("it.tornevia.vrtheater.values","convert-option-item");
		convertOptionItemMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "option")
												)
											 })),
											   RT.keyword(null, "line"),
											   51,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		convertOptionItemsVar = RT.var("it.tornevia.vrtheater.values","convert-option-items");
		// The arglists entry is a destructuring map. The single argument is a map whose :value
		// entry is itself a map, and option-items-v is bound to that inner map's :options entry;
		// for example {:value {:options [a b]}} gives option-items-v = [a b].
		convertOptionItemsMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													RT.map(new Object[] { RT.map(new Object[] {
														Symbol.intern(null, "option-items-v"),
														RT.keyword(null, "options")
													}),
														RT.keyword(null, "value")
													})
												)
											 })),
											   RT.keyword(null, "line"),
											   56,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		getChoicesVar = RT.var("it.tornevia.vrtheater.values","get-choices");
		getChoicesMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "config-item-m")
												)
											 })),
											   RT.keyword(null, "line"),
											   59,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		updateValueVar = RT.var("it.tornevia.vrtheater.values","update-value");
		// Holds only position data and is not private. load attaches it to updateValueVar first,
		// then replaces it with updateValueContentMeta just before binding the root, so the bound
		// var ends up private with arglists.
		updateValueMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "line"),
											   65,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		updateVisibilityVar = RT.var("it.tornevia.vrtheater.values","update-visibility");
		// Same sequence for updateVisibilityVar: load sets this map first, then replaces it with
		// updateVisibilityVisibleMeta before the root is bound.
		updateVisibilityMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "line"),
											   66,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		valueFromMapVar = RT.var("it.tornevia.vrtheater.values","value-from-map");
		valueFromMapMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "config-item-m")
												)
											 })),
											   RT.keyword(null, "line"),
											   68,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		updateChoiceValueVar = RT.var("it.tornevia.vrtheater.values","update-choice-value");
		// Two-argument function, config-item-m and new-selection, so its arglists vector holds two
		// symbols rather than one.
		updateChoiceValueMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "config-item-m"),
													Symbol.intern(null, "new-selection")
												)
											 })),
											   RT.keyword(null, "line"),
											   89,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		// Has no var of its own. It is the second map load sets on updateValueVar, and setMeta
		// replaces the earlier map rather than merging with it.
		updateValueContentMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "config-item-m"),
													Symbol.intern(null, "new-content")
												)
											 })),
											   RT.keyword(null, "line"),
											   92,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		// Second metadata map for updateVisibilityVar, with arguments value-map and visible; it
		// replaces updateVisibilityMeta when load applies it.
		updateVisibilityVisibleMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "value-map"),
													Symbol.intern(null, "visible")
												)
											 })),
											   RT.keyword(null, "line"),
											   100,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
		// The var name starts with a hyphen and its arguments are this and data; it is bound last
		// in load, after every helper var above has a root.
		createConfigItemVar = RT.var("it.tornevia.vrtheater.values","-createConfigItem");
		createConfigItemMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "private"),
											   true,
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[] {
												Tuple.create(
													Symbol.intern(null, "this"),
													Symbol.intern(null, "data")
												)
											 })),
											   RT.keyword(null, "line"),
											   103,
											   RT.keyword(null, "column"),
											   1,
											   RT.keyword(null, "file"),
											   "it/tornevia/vrtheater/values.clj"
									  });
	}
	
	/**
	 * Expects __init0 to have run and *ns* to be thread-bound, as the static block arranges. Each
	 * function var gets its metadata before its root value.
	 */
	public static void load() {
		
		((IFn) inNsVar.getRawRoot()).invoke(namespaceSymbol);
		// Runs this namespace's loading function object before any var in the namespace receives a
		// root value.
		new values$loading__5569__auto____674().invoke();
		// namespaceSymbol is it.tornevia.vrtheater.values, so this test passes whenever load runs
		// after __init0, and values$fn__676 runs inside an STM transaction.
		if (!((Symbol) namespaceSymbol).equals(clojureCoreSymbol))
			try {
			    LockingTransaction.runInTransaction(new values$fn__676());
			} catch (Exception e) {
			    // runInTransaction declares a checked Exception. sneakyThrow rethrows the same
			    // exception without wrapping, so load needs no throws clause.
			    throw clojure.lang.Util.sneakyThrow(e);
			}

		// define is-visible?
		(isVisibleVar).setMeta((IPersistentMap) isVisibleMeta);
		(isVisibleVar).bindRoot(new values$is_visible_QMARK_());
		(extractValueVar).setMeta((IPersistentMap) extractValueMeta);
		(extractValueVar).bindRoot(new values$extract_value());
		(getValueVar).setMeta((IPersistentMap) getValueMeta);
		(getValueVar).bindRoot(new values$get_value());
		(getOptionTypeVar).setMeta((IPersistentMap) getOptionTypeMeta);
		(getOptionTypeVar).bindRoot(new values$get_option_type());
		(getSetVar).setMeta((IPersistentMap) getSetMeta);
		(getSetVar).bindRoot(new values$get_set());
		(constraintKeyToStringMapVar).setMeta((IPersistentMap) constraintKeyToStringMapMeta);
		(constraintKeyToStringMapVar).bindRoot(RT.mapUniqueKeys(rangeKeyword,
				ConstrainedConfigItem.RANGE,
				unitKeyword,
				ConstrainedConfigItem.UNIT));
		(validConstrainsVar).setMeta((IPersistentMap) validConstrainsMeta);
		(validConstrainsVar).bindRoot(new values$valid_constrains_QMARK_());
		(packageConstrainsVar).setMeta((IPersistentMap) packageConstrainsMeta);
		(packageConstrainsVar).bindRoot(new values$package_constrains());
		(getConstrainsVar).setMeta((IPersistentMap) getConstrainsMeta);
		(getConstrainsVar).bindRoot(new values$get_constrains());
		(convertOptionItemVar).setMeta((IPersistentMap) convertOptionItemMeta);
		(convertOptionItemVar).bindRoot(new values$convert_option_item());
		(convertOptionItemsVar).setMeta((IPersistentMap) convertOptionItemsMeta);
		(convertOptionItemsVar).bindRoot(new values$convert_option_items());
		(getChoicesVar).setMeta((IPersistentMap) getChoicesMeta);
		(getChoicesVar).bindRoot(new values$get_choices());
		// update-value and update-visibility are declared here and bound further below
		(updateValueVar).setMeta((IPersistentMap) updateValueMeta);
		(updateVisibilityVar).setMeta((IPersistentMap) updateVisibilityMeta);
		(valueFromMapVar).setMeta((IPersistentMap) valueFromMapMeta);
		(valueFromMapVar).bindRoot(new values$value_from_map());
		(updateChoiceValueVar).setMeta((IPersistentMap) updateChoiceValueMeta);
		(updateChoiceValueVar).bindRoot(new values$update_choice_value());
		(updateValueVar).setMeta((IPersistentMap) updateValueContentMeta);
		(updateValueVar).bindRoot(new values$update_value());
		(updateVisibilityVar).setMeta((IPersistentMap) updateVisibilityVisibleMeta);
		(updateVisibilityVar).bindRoot(new values$update_visibility());
		(createConfigItemVar).setMeta((IPersistentMap) createConfigItemMeta);
		(createConfigItemVar).bindRoot(new values$_createConfigItem());
	}
	
}
