/*
 * Loads the Clojure namespace it.tornevia.vrtheater.debug-options when the class is initialized.
 * The static block first fills the static fields: __init0 and then __init1 intern a Var for each
 * definition and build its metadata map. It then pushes namespace and loader bindings for this
 * thread and calls load, which switches into the namespace, runs its setup functions, and gives
 * each Var its metadata and a function instance as its root value. The fields are the state shared
 * between these steps, so both init methods must finish before load reads them, or load would
 * dereference null.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/*
 * Loader of the namespace it.tornevia.vrtheater.debug-options
 */

public class debug_options__init {

	/**
	 * Holds clojure.core/in-ns; load reads its raw root and calls it to make the debug-options
	 * namespace current before anything is defined.
	 */
	public static Var inNsVar = null;

	/**
	 * Metadata maps are stored as AFn and cast to IPersistentMap in load; each pairs with the Var
	 * field that has the same stem.
	 */
	public static AFn forceGLSLReportMeta = null;

	public static Var forceGLSLReportVar = null;

	public static AFn sanitizeConfigurationMeta = null;

	public static Var sanitizeConfigurationVar = null;

	public static AFn loggingPathMeta = null;

	public static AFn checkFbPositionalInvarianceMeta = null;

	public static Var checkFbPositionalInvarianceVar = null;

	/**
	 * Compared with nsSymbol in load to decide whether the transaction step runs.
	 */
	public static AFn clojureCoreSymbol = null;

	/**
	 * Names the namespace being loaded; load passes it to in-ns.
	 */
	public static AFn nsSymbol = null;

	public static AFn skipToPanoramicTestMeta = null;

	public static AFn compileSampleShadersMeta = null;

	public static Var getMovieSeekMillisecondsOrNullVar = null;

	public static Var drawDebugObjetsVar = null;

	public static AFn readRawConfigurationFromDiskMeta = null;

	/**
	 * The only metadata map without :private, so config-entry stays visible from other namespaces;
	 * load also marks its Var as a macro.
	 */
	public static AFn configEntryMeta = null;

	public static Var compileSampleShadersVar = null;

	public static Var saveHeadingVar = null;

	public static AFn missingUniformsAreErrorsMeta = null;

	public static AFn skipToTestMeta = null;

	public static AFn checkFbIdentityInvarianceMeta = null;

	public static Var missingAttributesAreErrorsVar = null;

	public static AFn skipCompileSampleShadersOnSuccessMeta = null;

	public static AFn skipFormatSelectionMeta = null;

	public static AFn missingAttributesAreErrorsMeta = null;

	public static AFn readConfigMeta = null;

	public static AFn showSrtParsingErrorsMeta = null;

	public static AFn saveHeadingMeta = null;

	public static AFn disableVRMeta = null;

	public static Var writeConfigurationIfRequestedVar = null;

	public static AFn writeConfigurationIfRequestedMeta = null;

	public static AFn measureFramerateMeta = null;

	public static Var logsShownVar = null;

	public static AFn debugMovieURIMeta = null;

	public static Var checkFbIdentityInvarianceVar = null;

	public static Var showLogsVar = null;

	public static Var forceVersionMessageVar = null;

	public static Var clearLogCatAtStartVar = null;

	public static AFn forceVersionMessageMeta = null;

	public static Var emptySpaceSelectionCausesExitVar = null;

	public static Var debugMovieURIVar = null;

	public static Var framerateMeasuringPeriodFramesVar = null;

	public static Var skipCompileSampleShadersOnSuccessVar = null;

	public static Var skipToTestVar = null;

	public static AFn clearLogCatAtStartMeta = null;

	public static Var loggingPathVar = null;

	public static Var readRawConfigurationFromDiskVar = null;

	public static AFn forceGLSLReportDelayMillisecondsMeta = null;

	public static AFn drawDebugObjetsMeta = null;

	public static Var skipFormatSelectionVar = null;

	public static AFn readConfigurationFileMeta = null;

	public static AFn logsShownMeta = null;

	public static AFn getMovieSeekMillisecondsOrNullMeta = null;

	public static AFn emptySpaceSelectionCausesExitMeta = null;

	public static Var forceGLSLReportDelayMillisecondsVar = null;

	public static AFn showLogsMeta = null;

	public static Var showSrtParsingErrorsVar = null;

	public static Var missingUniformsAreErrorsVar = null;

	public static AFn framerateMeasuringPeriodFramesMeta = null;

	public static Var measureFramerateVar = null;

	public static Var disableVRVar = null;

	public static Var configEntryVar = null;

	public static Var readConfigVar = null;

	public static Var readConfigurationFileVar = null;

	public static Var skipToPanoramicTestVar = null;

	static {
		// __init0 must run before __init1 and both before load: forceGLSLReportVar is interned in
		// __init0 while its metadata is built in __init1, and load needs both.
		__init0();
		__init1();
		// Pushes thread bindings that include the current namespace and the loader, taken from
		// this class's own class loader. in-ns can set the current namespace only while that Var
		// is thread-bound, which this push provides.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("it.tornevia.vrtheater.debug_options__init")
				.getClassLoader());
		try {
			load();
		} finally {
			// Pops the bindings pushed above whether or not load succeeded, so the caller's
			// current namespace and loader are restored and the switch made by in-ns does not leak
			// out of class initialization.
			Var.popThreadBindings();
		}
	}

	/**
	 * Not needed for loading; all of the work happens in the static block when the class is first
	 * initialized.
	 */
	public debug_options__init() {
	}

	/**
	 * Interns the namespace's Vars and builds their metadata, one pair per definition in source
	 * order. A newly interned Var stays unbound until load gives it a root.
	 */
	public static void __init0() {

		// RT.var finds or creates both the namespace and the Var by name, so a repeated load
		// reuses the same Var objects.
		inNsVar = RT.var("clojure.core", "in-ns");

		nsSymbol = Symbol.intern(null, "it.tornevia.vrtheater.debug-options");

		clojureCoreSymbol = Symbol.intern(null, "clojure.core");

		// Because the existing Var is returned when one is already interned, code that already
		// holds this Var sees the new root once load binds it.
		readRawConfigurationFromDiskVar = RT.var("it.tornevia.vrtheater.debug-options", "read-raw-configuration-from-disk");

		// Shared by every metadata map in this method: every definition here is private except
		// config-entry, and all of them start in the first column.
		Boolean isPrivate = Boolean.TRUE;
		Integer column = 1;

		// :arglists is a list of argument vectors, here one vector holding the single symbol path;
		// the :line, :column and :file entries locate the definition in debug_options.clj.
		readRawConfigurationFromDiskMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "path"))})),
				RT.keyword(null, "doc"), "Read the configuration from the disk",
				RT.keyword(null, "line"), 62,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		// Same shape as the map above but without :doc; the one parameter is named data.
		sanitizeConfigurationVar = RT.var("it.tornevia.vrtheater.debug-options", "sanitize-configuration");

		sanitizeConfigurationMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "data"))})),
				RT.keyword(null, "line"), 67,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		// The Clojure name ends in an exclamation mark, which Clojure's name munging turns into
		// _BANG_ in the function class bound to this Var in load.
		writeConfigurationIfRequestedVar = RT.var("it.tornevia.vrtheater.debug-options", "write-configuration-if-requested!");

		writeConfigurationIfRequestedMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "m"))})),
				RT.keyword(null, "line"), 73,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		readConfigurationFileVar = RT.var("it.tornevia.vrtheater.debug-options", "read-configuration-file!");

		// the empty argument vector carries the {:post [(map? %)]} condition as metadata
		IObj postCondition = (IObj) PersistentList.create(
				Arrays.asList(new Object[] {Symbol.intern(null, "map?"), Symbol.intern(null, "%")}));
		// Tuple.create with no arguments gives an empty vector; it is cast to IObj so that
		// withMeta can attach the :post map to it.
		IObj emptyArguments = (IObj) Tuple.create();

		// The single arglist is the empty vector carrying {:post [(map? %)]}; the inner list (map?
		// %) gets its own :line and :column entries, so the stored form matches the one written in
		// the source.
		readConfigurationFileMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {
						emptyArguments.withMeta(RT.map(
								RT.keyword(null, "post"),
								Tuple.create(postCondition.withMeta(RT.map(
										RT.keyword(null, "line"), Integer.valueOf(83),
										RT.keyword(null, "column"), Integer.valueOf(11)))))) })),
				RT.keyword(null, "doc"), "Read the configuration or return ",
				RT.keyword(null, "line"), 80,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		// Takes one argument, named key.
		readConfigVar = RT.var("it.tornevia.vrtheater.debug-options", "read-config");

		readConfigMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "key"))})),
				RT.keyword(null, "line"), 92,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		// config-entry carries no :private entry, so it stays public. Once load sets the macro
		// flag it is expanded at compile time and takes two arguments, fname and key.
		configEntryVar = RT.var("it.tornevia.vrtheater.debug-options", "config-entry");

		configEntryMeta = (AFn) RT.map(
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {
						Tuple.create(Symbol.intern(null, "fname"), Symbol.intern(null, "key"))})),
				RT.keyword(null, "doc"), "Declare a compatibility function that 'read-config's the specified key",
				RT.keyword(null, "line"), 96,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		// From here on every Var takes no arguments and has the same metadata shape, differing
		// only in its name and :line entry.
		clearLogCatAtStartVar = RT.var("it.tornevia.vrtheater.debug-options", "-clearLogCatAtStart");

		clearLogCatAtStartMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 103,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		skipToTestVar = RT.var("it.tornevia.vrtheater.debug-options", "-skipToTest");

		skipToTestMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 104,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		skipToPanoramicTestVar = RT.var("it.tornevia.vrtheater.debug-options", "-skipToPanoramicTest");

		skipToPanoramicTestMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 105,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		forceVersionMessageVar = RT.var("it.tornevia.vrtheater.debug-options", "-forceVersionMessage");

		forceVersionMessageMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 106,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		compileSampleShadersVar = RT.var("it.tornevia.vrtheater.debug-options", "-compileSampleShaders");

		compileSampleShadersMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 107,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		disableVRVar = RT.var("it.tornevia.vrtheater.debug-options", "-disableVR");

		disableVRMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 108,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		skipCompileSampleShadersOnSuccessVar = RT.var("it.tornevia.vrtheater.debug-options", "-skipCompileSampleShadersOnSuccess");

		skipCompileSampleShadersOnSuccessMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 109,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		showLogsVar = RT.var("it.tornevia.vrtheater.debug-options", "-showLogs");

		showLogsMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 110,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		emptySpaceSelectionCausesExitVar = RT.var("it.tornevia.vrtheater.debug-options", "-emptySpaceSelectionCausesExit");

		emptySpaceSelectionCausesExitMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 111,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		skipFormatSelectionVar = RT.var("it.tornevia.vrtheater.debug-options", "-skipFormatSelection");

		skipFormatSelectionMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 112,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		measureFramerateVar = RT.var("it.tornevia.vrtheater.debug-options", "-measureFramerate");

		measureFramerateMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 113,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		framerateMeasuringPeriodFramesVar = RT.var("it.tornevia.vrtheater.debug-options", "-framerateMeasuringPeriodFrames");

		framerateMeasuringPeriodFramesMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 114,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		getMovieSeekMillisecondsOrNullVar = RT.var("it.tornevia.vrtheater.debug-options", "-getMovieSeekMillisecondsOrNull");

		getMovieSeekMillisecondsOrNullMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 115,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		logsShownVar = RT.var("it.tornevia.vrtheater.debug-options", "-logsShown");

		logsShownMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 116,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		showSrtParsingErrorsVar = RT.var("it.tornevia.vrtheater.debug-options", "-showSrtParsingErrors");

		showSrtParsingErrorsMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 117,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		saveHeadingVar = RT.var("it.tornevia.vrtheater.debug-options", "-saveHeading");

		saveHeadingMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 118,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		// Interned last in this method. Its metadata is built at the start of __init1, and load
		// binds it only after both exist.
		forceGLSLReportVar = RT.var("it.tornevia.vrtheater.debug-options", "-forceGLSLReport");

	}

	/**
	 * Continues __init0 for the remaining definitions. It declares its own isPrivate and column
	 * because the locals of __init0 are out of scope here.
	 */
	public static void __init1() {

		Boolean isPrivate = Boolean.TRUE;
		Integer column = 1;

		// Completes the pair begun by forceGLSLReportVar at the end of __init0.
		forceGLSLReportMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 119,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		forceGLSLReportDelayMillisecondsVar = RT.var("it.tornevia.vrtheater.debug-options", "-forceGLSLReportDelayMilliseconds");

		forceGLSLReportDelayMillisecondsMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 121,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		debugMovieURIVar = RT.var("it.tornevia.vrtheater.debug-options", "-debugMovieURI");

		debugMovieURIMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 126,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		loggingPathVar = RT.var("it.tornevia.vrtheater.debug-options", "-loggingPath");

		loggingPathMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 127,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		drawDebugObjetsVar = RT.var("it.tornevia.vrtheater.debug-options", "-drawDebugObjets");

		drawDebugObjetsMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 128,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		missingUniformsAreErrorsVar = RT.var("it.tornevia.vrtheater.debug-options", "-missingUniformsAreErrors");

		missingUniformsAreErrorsMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 129,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		missingAttributesAreErrorsVar = RT.var("it.tornevia.vrtheater.debug-options", "-missingAttributesAreErrors");

		missingAttributesAreErrorsMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 130,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		checkFbPositionalInvarianceVar = RT.var("it.tornevia.vrtheater.debug-options", "-checkFbPositionalInvariance");

		checkFbPositionalInvarianceMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 131,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

		// Last definition set up here; load binds the Vars in the same order.
		checkFbIdentityInvarianceVar = RT.var("it.tornevia.vrtheater.debug-options", "-checkFbIdentityInvariance");

		checkFbIdentityInvarianceMeta = (AFn) RT.map(
				RT.keyword(null, "private"), isPrivate,
				RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),
				RT.keyword(null, "line"), 132,
				RT.keyword(null, "column"), column,
				RT.keyword(null, "file"), "it/tornevia/vrtheater/debug_options.clj");

	}

	/**
	 * Runs the namespace's top-level forms in source order on the calling thread, inside the
	 * bindings pushed by the static block. Each definition gets its metadata first and then its
	 * root binding, so any code that runs later finds every earlier Var bound.
	 */
	public static void load() {
		// The raw root is read directly, skipping any thread binding of in-ns, and is called as a
		// function.
		IFn inNs = (IFn) inNsVar.getRawRoot();
		AFn namespace = nsSymbol;
		// Makes the debug-options namespace current, creating it if absent, so the functions
		// invoked below run with it as the current namespace.
		inNs.invoke(namespace);
		// Runs the namespace's loading function before any definition is bound.
		new debug_options$loading__5569__auto____766().invoke();
		// The two symbols have different names, so for this namespace the test is true and the
		// transaction step runs. It is skipped only when the namespace being loaded is
		// clojure.core itself.
		if (!((Symbol) namespace).equals(clojureCoreSymbol)) {
			try {
				// Runs the function inside a Clojure STM transaction, which may retry it on
				// conflict, so its work has to tolerate being repeated.
				LockingTransaction.runInTransaction(new debug_options$fn__768());
			} catch (Exception e) {
				// runInTransaction declares Exception; sneakyThrow rethrows that same exception
				// unchecked, so it is not wrapped here before it leaves the static initializer.
				throw Util.sneakyThrow(e);
			}
		}
		// These three functions run in this order, before any Var below receives a root value.
		new debug_options$fn__770().invoke();
		new debug_options$fn__773().invoke();
		new debug_options$fn__776().invoke();

		// setMeta replaces the Var's metadata and adds :name and :ns itself, which is why none of
		// the maps carries them.
		readRawConfigurationFromDiskVar.setMeta((IPersistentMap) readRawConfigurationFromDiskMeta);
		// Binds the root to a new function instance; from here on, calls through the Var reach it.
		readRawConfigurationFromDiskVar.bindRoot(new debug_options$read_raw_configuration_from_disk());

		sanitizeConfigurationVar.setMeta((IPersistentMap) sanitizeConfigurationMeta);
		sanitizeConfigurationVar.bindRoot(new debug_options$sanitize_configuration());

		writeConfigurationIfRequestedVar.setMeta((IPersistentMap) writeConfigurationIfRequestedMeta);
		writeConfigurationIfRequestedVar.bindRoot(new debug_options$write_configuration_if_requested_BANG_());

		readConfigurationFileVar.setMeta((IPersistentMap) readConfigurationFileMeta);
		readConfigurationFileVar.bindRoot(new debug_options$read_configuration_file_BANG_());

		// Runs after the four functions above are bound, so any code it executes can call them,
		// and before read-config and the later definitions are bound.
		new debug_options$fn__787().invoke();

		readConfigVar.setMeta((IPersistentMap) readConfigMeta);
		readConfigVar.bindRoot(new debug_options$read_config());

		configEntryVar.setMeta((IPersistentMap) configEntryMeta);
		configEntryVar.bindRoot(new debug_options$config_entry());
		// Must follow bindRoot, because bindRoot removes the :macro flag from the Var's metadata.
		// In the reverse order config-entry would be bound as an ordinary function.
		configEntryVar.setMacro();

		// Each remaining Var gets its metadata and then its zero-argument function, in the order
		// the definitions appear.
		clearLogCatAtStartVar.setMeta((IPersistentMap) clearLogCatAtStartMeta);
		clearLogCatAtStartVar.bindRoot(new debug_options$_clearLogCatAtStart());

		skipToTestVar.setMeta((IPersistentMap) skipToTestMeta);
		skipToTestVar.bindRoot(new debug_options$_skipToTest());

		skipToPanoramicTestVar.setMeta((IPersistentMap) skipToPanoramicTestMeta);
		skipToPanoramicTestVar.bindRoot(new debug_options$_skipToPanoramicTest());

		forceVersionMessageVar.setMeta((IPersistentMap) forceVersionMessageMeta);
		forceVersionMessageVar.bindRoot(new debug_options$_forceVersionMessage());

		compileSampleShadersVar.setMeta((IPersistentMap) compileSampleShadersMeta);
		compileSampleShadersVar.bindRoot(new debug_options$_compileSampleShaders());

		disableVRVar.setMeta((IPersistentMap) disableVRMeta);
		disableVRVar.bindRoot(new debug_options$_disableVR());

		skipCompileSampleShadersOnSuccessVar.setMeta((IPersistentMap) skipCompileSampleShadersOnSuccessMeta);
		skipCompileSampleShadersOnSuccessVar.bindRoot(new debug_options$_skipCompileSampleShadersOnSuccess());

		showLogsVar.setMeta((IPersistentMap) showLogsMeta);
		showLogsVar.bindRoot(new debug_options$_showLogs());

		emptySpaceSelectionCausesExitVar.setMeta((IPersistentMap) emptySpaceSelectionCausesExitMeta);
		emptySpaceSelectionCausesExitVar.bindRoot(new debug_options$_emptySpaceSelectionCausesExit());

		skipFormatSelectionVar.setMeta((IPersistentMap) skipFormatSelectionMeta);
		skipFormatSelectionVar.bindRoot(new debug_options$_skipFormatSelection());

		measureFramerateVar.setMeta((IPersistentMap) measureFramerateMeta);
		measureFramerateVar.bindRoot(new debug_options$_measureFramerate());

		framerateMeasuringPeriodFramesVar.setMeta((IPersistentMap) framerateMeasuringPeriodFramesMeta);
		framerateMeasuringPeriodFramesVar.bindRoot(new debug_options$_framerateMeasuringPeriodFrames());

		getMovieSeekMillisecondsOrNullVar.setMeta((IPersistentMap) getMovieSeekMillisecondsOrNullMeta);
		getMovieSeekMillisecondsOrNullVar.bindRoot(new debug_options$_getMovieSeekMillisecondsOrNull());

		logsShownVar.setMeta((IPersistentMap) logsShownMeta);
		logsShownVar.bindRoot(new debug_options$_logsShown());

		showSrtParsingErrorsVar.setMeta((IPersistentMap) showSrtParsingErrorsMeta);
		showSrtParsingErrorsVar.bindRoot(new debug_options$_showSrtParsingErrors());

		saveHeadingVar.setMeta((IPersistentMap) saveHeadingMeta);
		saveHeadingVar.bindRoot(new debug_options$_saveHeading());

		forceGLSLReportVar.setMeta((IPersistentMap) forceGLSLReportMeta);
		forceGLSLReportVar.bindRoot(new debug_options$_forceGLSLReport());

		forceGLSLReportDelayMillisecondsVar.setMeta((IPersistentMap) forceGLSLReportDelayMillisecondsMeta);
		forceGLSLReportDelayMillisecondsVar.bindRoot(new debug_options$_forceGLSLReportDelayMilliseconds());

		debugMovieURIVar.setMeta((IPersistentMap) debugMovieURIMeta);
		debugMovieURIVar.bindRoot(new debug_options$_debugMovieURI());

		loggingPathVar.setMeta((IPersistentMap) loggingPathMeta);
		loggingPathVar.bindRoot(new debug_options$_loggingPath());

		drawDebugObjetsVar.setMeta((IPersistentMap) drawDebugObjetsMeta);
		drawDebugObjetsVar.bindRoot(new debug_options$_drawDebugObjets());

		missingUniformsAreErrorsVar.setMeta((IPersistentMap) missingUniformsAreErrorsMeta);
		missingUniformsAreErrorsVar.bindRoot(new debug_options$_missingUniformsAreErrors());

		missingAttributesAreErrorsVar.setMeta((IPersistentMap) missingAttributesAreErrorsMeta);
		missingAttributesAreErrorsVar.bindRoot(new debug_options$_missingAttributesAreErrors());

		checkFbPositionalInvarianceVar.setMeta((IPersistentMap) checkFbPositionalInvarianceMeta);
		checkFbPositionalInvarianceVar.bindRoot(new debug_options$_checkFbPositionalInvariance());

		checkFbIdentityInvarianceVar.setMeta((IPersistentMap) checkFbIdentityInvarianceMeta);
		// Last definition. Once load returns, the static block pops the bindings.
		checkFbIdentityInvarianceVar.bindRoot(new debug_options$_checkFbIdentityInvariance());
	}

}
