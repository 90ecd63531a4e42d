/*
 * Sets up the Clojure namespace it.tornevia.vrtheater.messages.aspect-ratio when the class is
 * initialized. The static initializer first fills every static field with interned vars, symbols,
 * metadata maps and ratio tuples, then load switches into the namespace, runs two setup functions
 * and binds each var's metadata and root value in a fixed order. The seven ratio tuples are bound
 * first, because the ordered vector and the successor map are built from their current root
 * values. Each remaining var gets a fresh instance of a function class from the same package, all
 * inside thread bindings pushed before load and popped after it.
 */
package it.tornevia.vrtheater.messages;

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
 * Every member is static, so the JVM runs the whole namespace setup once per class loader, when
 * this class is first initialized.
 */
public class aspect_ratio__init {
/**
 * Each field stays null until __init0 or __init1 assigns it, so load must not run before both; Var
 * fields hold namespace vars, and AFn fields hold symbols, metadata maps or ratio tuples.
 */
public static Var const__0 = null;
public static AFn const__1 = null;
public static AFn const__2 = null;
public static Var const__3 = null;
public static AFn const__9 = null;
public static AFn const__12 = null;
public static Var const__13 = null;
public static AFn const__15 = null;
public static AFn const__18 = null;
public static Var const__19 = null;
public static AFn const__21 = null;
public static AFn const__23 = null;
public static Var const__24 = null;
public static AFn const__26 = null;
public static AFn const__27 = null;
public static Var const__28 = null;
public static AFn const__30 = null;
public static AFn const__33 = null;
public static Var const__34 = null;
public static AFn const__36 = null;
public static AFn const__39 = null;
public static Var const__40 = null;
public static AFn const__42 = null;
public static AFn const__43 = null;
public static Var const__44 = null;
public static AFn const__46 = null;
public static Var const__47 = null;
public static AFn const__49 = null;
public static Var const__50 = null;
public static AFn const__55 = null;
public static Var const__56 = null;
public static AFn const__59 = null;
public static Var const__60 = null;
public static AFn const__63 = null;
public static Var const__64 = null;
public static AFn const__67 = null;
public static Var const__68 = null;
public static AFn const__71 = null;
public static Var const__72 = null;
public static AFn const__75 = null;
public static Var const__76 = null;
public static AFn const__79 = null;
public static Var const__80 = null;
public static AFn const__83 = null;
public static Var const__84 = null;
public static AFn const__87 = null;
public static Var const__88 = null;
public static AFn const__91 = null;
public static Var const__92 = null;
public static AFn const__95 = null;
public static Var const__96 = null;
public static AFn const__99 = null;
public static Var const__100 = null;
public static AFn const__103 = null;
public static Var const__104 = null;
public static AFn const__107 = null;
public static Var const__108 = null;
public static AFn const__111 = null;
public static Var const__112 = null;
public static AFn const__115 = null;
public static Var const__116 = null;
public static AFn const__119 = null;
public static Var const__120 = null;
public static AFn const__123 = null;
public static Var const__124 = null;
public static AFn const__127 = null;

/**
 * Only looks things up and builds constants; nothing here changes a var's root or metadata, which
 * is left to load.
 */
public static void __init0() {
	// The in-ns var is invoked in load with the namespace symbol below to make that namespace
	// current.
	const__0 = ((Var)(RT.var("clojure.core", "in-ns")));
	const__1 = ((AFn)(Symbol.intern(null, "it.tornevia.vrtheater.messages.aspect-ratio")));
	const__2 = ((AFn)(Symbol.intern(null, "clojure.core")));
	// RT.var interns the var in the named namespace, creating the namespace and var if absent, so
	// the lookup succeeds even before load binds anything.
	const__3 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "screen_9:16")));
	// Source-position metadata attached to the ratio var above; each later map of this shape plays
	// the same role for its own var.
	const__9 = ((AFn)(RT.map(RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	// A ratio is a three-element tuple of two longs and a boolean, here 9, 16 and false; only the
	// 2:1 and 1:1 tuples carry true.
	const__12 = ((AFn)(Tuple.create(9L, 16L, false)));
	const__13 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "screen_4:3")));
	const__15 = ((AFn)(RT.map(RT.keyword(null, "line"), 15, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__18 = ((AFn)(Tuple.create(4L, 3L, false)));
	const__19 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "screen_16:10")));
	const__21 = ((AFn)(RT.map(RT.keyword(null, "line"), 16, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__23 = ((AFn)(Tuple.create(16L, 10L, false)));
	const__24 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "screen_16:9")));
	const__26 = ((AFn)(RT.map(RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__27 = ((AFn)(Tuple.create(16L, 9L, false)));
	const__28 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "screen_239:1")));
	const__30 = ((AFn)(RT.map(RT.keyword(null, "line"), 18, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	// The tuple holds 239 and 100 as its two numbers, whatever the var name's suffix reads, and
	// anything that reads this ratio sees those values.
	const__33 = ((AFn)(Tuple.create(239L, 100L, false)));
	const__34 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "screen_2:1")));
	const__36 = ((AFn)(RT.map(RT.keyword(null, "line"), 19, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	// One of the two tuples whose boolean is true.
	const__39 = ((AFn)(Tuple.create(2L, 1L, true)));
	const__40 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "screen_1:1")));
	const__42 = ((AFn)(RT.map(RT.keyword(null, "line"), 20, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__43 = ((AFn)(Tuple.create(1L, 1L, true)));
	// Var for the vector of all seven ratios, built in load from the ratio vars' roots.
	const__44 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "ordered-valid-combinations")));
	const__46 = ((AFn)(RT.map(RT.keyword(null, "line"), 22, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	// Var for the successor map, also built from the ratio roots in load.
	const__47 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "next-combination")));
	const__49 = ((AFn)(RT.map(RT.keyword(null, "line"), 30, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__50 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "parse-string-representation")));
	// Metadata marks parse-string-representation private and gives it a single one-argument
	// arglist taking the string form.
	const__55 = ((AFn)(RT.map(RT.keyword(null, "private"), true, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "string-representation"))})), RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__56 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "init")));
	// init is private and has two arities: numerator, denominator and panoramic? flag, or a single
	// string representation.
	const__59 = ((AFn)(RT.map(RT.keyword(null, "private"), true, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "numerator"), Symbol.intern(null, "denominator"), Symbol.intern(null, "panoramic?")), Tuple.create(Symbol.intern(null, "string-representation"))})), RT.keyword(null, "line"), 44, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__60 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-init")));
	// -init exposes the same two arities as init but without the private flag.
	const__63 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "numerator"), Symbol.intern(null, "denominator"), Symbol.intern(null, "panoramic?")), Tuple.create(Symbol.intern(null, "string-representation"))})), RT.keyword(null, "line"), 51, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__64 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "validate-parameters")));
	// validate-parameters is variadic, taking any number of arguments through the & arglist.
	const__67 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "arguments"))})), RT.keyword(null, "line"), 57, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__68 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-validator")));
	// -validator mirrors the two init arities with a leading this argument.
	const__71 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "numerator"), Symbol.intern(null, "denominator"), Symbol.intern(null, "panoramic?")), Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "string-representation"))})), RT.keyword(null, "line"), 61, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__72 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-equals")));
	const__75 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "other"))})), RT.keyword(null, "line"), 68, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__76 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "hash-code")));
	// hash-code is marked private, while the -hashCode var below carries no private flag.
	const__79 = ((AFn)(RT.map(RT.keyword(null, "private"), true, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 72, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__80 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-hashCode")));
	const__83 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 78, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__84 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-getNumerator")));
	const__87 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 81, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__88 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-getDenominator")));
	const__91 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 84, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__92 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-isPanoramic")));
	const__95 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 87, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__96 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "next-ratio")));
	const__99 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 90, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
}

/**
 * Continues the constant setup begun in __init0; both must finish before load reads any field.
 */
public static void __init1() {
	const__100 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-nextRatio")));
	const__103 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 94, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__104 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-getFloatRatio")));
	const__107 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 97, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__108 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-asString")));
	const__111 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 102, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__112 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-toString")));
	const__115 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 106, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__116 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "switch-panoramic-type")));
	const__119 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 109, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__120 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-switchPanoramicType")));
	const__123 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), 114, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
	const__124 = ((Var)(RT.var("it.tornevia.vrtheater.messages.aspect-ratio", "-validChoices")));
	// The empty tuple is the arglist of -validChoices, so it takes no arguments at all.
	const__127 = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 117, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "it/tornevia/vrtheater/messages/aspect_ratio.clj")));
}

/**
 * Binds each var by first attaching its metadata map, then setting its root; all ratio vars are
 * bound before the vector and map that read them.
 */
public static void load(){
	((IFn)const__0.getRawRoot()).invoke(const__1);
	// Runs right after in-ns, so it acts while the aspect-ratio namespace is current.
	new aspect_ratio$loading__5569__auto____517().invoke();
	// The namespace symbol and clojure.core symbol differ, so this branch is always taken here.
	if(!((Symbol)const__1).equals(const__2))
	 {
		try {
		    // LockingTransaction runs the function inside an STM transaction, which may call it
		    // more than once if the transaction retries.
		    LockingTransaction.runInTransaction(new aspect_ratio$fn__519());
		} catch (Exception e) {
		    // sneakyThrow rethrows the caught exception as is, including checked ones, without
		    // wrapping it.
		    throw clojure.lang.Util.sneakyThrow(e);
		}
	}
	// Metadata goes on first and the root second, a pattern repeated for every var below.
	const__3.setMeta(((IPersistentMap)const__9));
	const__3.bindRoot(const__12);
	const__13.setMeta(((IPersistentMap)const__15));
	const__13.bindRoot(const__18);
	const__19.setMeta(((IPersistentMap)const__21));
	const__19.bindRoot(const__23);
	const__24.setMeta(((IPersistentMap)const__26));
	const__24.bindRoot(const__27);
	const__28.setMeta(((IPersistentMap)const__30));
	const__28.bindRoot(const__33);
	const__34.setMeta(((IPersistentMap)const__36));
	// Binds the 2:1 root to the tuple 2, 1, true.
	const__34.bindRoot(const__39);
	const__40.setMeta(((IPersistentMap)const__42));
	const__40.bindRoot(const__43);
	// The vector must come after all seven ratio bindings; built earlier, getRawRoot would return
	// the not-yet-bound marker instead of tuples.
	const__44.setMeta(((IPersistentMap)const__46));
	// Order is 9:16, 4:3, 16:10, 16:9, the 239 and 100 tuple, 1:1, 2:1, so 1:1 sits at index 5 and
	// 2:1 at index 6, reversed from their binding order above.
	const__44.bindRoot(RT.vector(new Object[]{const__3.getRawRoot(), const__13.getRawRoot(), const__19.getRawRoot(), const__24.getRawRoot(), const__28.getRawRoot(), const__40.getRawRoot(), const__34.getRawRoot()}));
	// The map forms two separate cycles: 9:16 to 4:3 to 16:10 to 16:9 to the 239 and 100 tuple and
	// back to 9:16, while 1:1 and 2:1 swap with each other. Starting from 16:9, two steps give
	// 9:16; starting from 1:1, two steps return to 1:1, so flagged and unflagged ratios never
	// reach each other.
	const__47.setMeta(((IPersistentMap)const__49));
	// each ratio maps to the one that follows it when cycling
	const__47.bindRoot(RT.map(new Object[]{const__3.getRawRoot(), const__13.getRawRoot(), const__13.getRawRoot(), const__19.getRawRoot(), const__19.getRawRoot(), const__24.getRawRoot(), const__24.getRawRoot(), const__28.getRawRoot(), const__28.getRawRoot(), const__3.getRawRoot(), const__40.getRawRoot(), const__34.getRawRoot(), const__34.getRawRoot(), const__40.getRawRoot()}));
	// From here each var's root is a new function instance; the ratio data bound above is already
	// in place before any of them can be called.
	const__50.setMeta(((IPersistentMap)const__55));
	const__50.bindRoot(new aspect_ratio$parse_string_representation());
	const__56.setMeta(((IPersistentMap)const__59));
	const__56.bindRoot(new aspect_ratio$init());
	const__60.setMeta(((IPersistentMap)const__63));
	const__60.bindRoot(new aspect_ratio$_init());
	const__64.setMeta(((IPersistentMap)const__67));
	const__64.bindRoot(new aspect_ratio$validate_parameters());
	const__68.setMeta(((IPersistentMap)const__71));
	const__68.bindRoot(new aspect_ratio$_validator());
	const__72.setMeta(((IPersistentMap)const__75));
	const__72.bindRoot(new aspect_ratio$_equals());
	const__76.setMeta(((IPersistentMap)const__79));
	// Binds the private hash-code helper before the public -hashCode var that follows.
	const__76.bindRoot(new aspect_ratio$hash_code());
	const__80.setMeta(((IPersistentMap)const__83));
	const__80.bindRoot(new aspect_ratio$_hashCode());
	const__84.setMeta(((IPersistentMap)const__87));
	const__84.bindRoot(new aspect_ratio$_getNumerator());
	const__88.setMeta(((IPersistentMap)const__91));
	const__88.bindRoot(new aspect_ratio$_getDenominator());
	const__92.setMeta(((IPersistentMap)const__95));
	const__92.bindRoot(new aspect_ratio$_isPanoramic());
	const__96.setMeta(((IPersistentMap)const__99));
	// next-ratio and -nextRatio are bound as a pair, the plain name first and the dash-prefixed
	// one after it.
	const__96.bindRoot(new aspect_ratio$next_ratio());
	const__100.setMeta(((IPersistentMap)const__103));
	const__100.bindRoot(new aspect_ratio$_nextRatio());
	const__104.setMeta(((IPersistentMap)const__107));
	const__104.bindRoot(new aspect_ratio$_getFloatRatio());
	const__108.setMeta(((IPersistentMap)const__111));
	const__108.bindRoot(new aspect_ratio$_asString());
	const__112.setMeta(((IPersistentMap)const__115));
	const__112.bindRoot(new aspect_ratio$_toString());
	const__116.setMeta(((IPersistentMap)const__119));
	// switch-panoramic-type and -switchPanoramicType are likewise bound as a pair, each taking
	// only this.
	const__116.bindRoot(new aspect_ratio$switch_panoramic_type());
	const__120.setMeta(((IPersistentMap)const__123));
	const__120.bindRoot(new aspect_ratio$_switchPanoramicType());
	const__124.setMeta(((IPersistentMap)const__127));
	// Last binding; once it returns, every var named in the field list has both metadata and a
	// root.
	const__124.bindRoot(new aspect_ratio$_validChoices());
}

static
{
	// Both init methods run before load because load dereferences the fields they fill; with the
	// order swapped, load would hit null fields.
	__init0();
	__init1();
	// Looks up this same class by name only to get its class loader, which is pushed along with
	// the namespace as thread bindings for the duration of load.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.vrtheater.messages.aspect_ratio__init").getClassLoader());
	try{
		load();
	}
	finally
	{
		// Runs in finally so the bindings pushed above are popped even when load throws.
		Var.popThreadBindings();
	}
}
}
