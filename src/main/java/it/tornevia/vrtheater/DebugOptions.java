/*
 * Exposes debugging settings held in a Clojure namespace to Java callers as static methods, along
 * with main and the Object overrides. Each method reads one Var interned at class load, checks
 * that it is bound, casts its value to IFn, calls it and casts the result to the declared Java
 * type. The static accessors throw UnsupportedOperationException when their Var is unbound, while
 * toString, clone, hashCode and equals fall back to Object. The Var fields are created first, then
 * the static block loads the namespace, whose definitions become the Vars' roots. Vars are read on
 * every call rather than cached, so rebinding one changes what the next call returns.
 */
package it.tornevia.vrtheater;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Java entry points for the debugging options defined in the
 * `it.tornevia.vrtheater.debug-options` Clojure namespace.
 */
public class DebugOptions
{
    /**
     * Hands the command-line array to -main. RT.seq turns it into a seq, and applyTo spreads its
     * elements as separate arguments. For example, {"a", "b"} becomes a call with two String
     * arguments, and an empty array becomes a call with none.
     */
    public static void main(String[] args) {
        // Var.get returns the current thread binding if there is one, otherwise the root. A bound
        // value that is not an IFn makes this cast throw ClassCastException before the null check
        // is reached; the same holds in every method below.
        final IFn __f = mainVar.isBound() ? (IFn)mainVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("it.tornevia.vrtheater.debug-options/-main not defined");
        }
        __f.applyTo(RT.seq(args));
    }

    /**
     * Calls the zero-argument function in -missingAttributesAreErrors and returns its result. The
     * cast lets null through and turns any non-Boolean result into ClassCastException.
     */
    public static java.lang.Boolean missingAttributesAreErrors() {
        final IFn __f = missingAttributesAreErrorsVar.isBound() ? (IFn)missingAttributesAreErrorsVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("missingAttributesAreErrors (it.tornevia.vrtheater.debug-options/-missingAttributesAreErrors not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * The function must return a java.lang.Integer or null. The cast does no numeric conversion,
     * so a Long such as 500L raises ClassCastException instead of being narrowed to 500.
     */
    public static java.lang.Integer forceGLSLReportDelayMilliseconds() {
        final IFn __f = forceGLSLReportDelayMillisecondsVar.isBound() ? (IFn)forceGLSLReportDelayMillisecondsVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("forceGLSLReportDelayMilliseconds (it.tornevia.vrtheater.debug-options/-forceGLSLReportDelayMilliseconds not defined?)");
        }
        return (java.lang.Integer)__f.invoke();
    }

    /**
     * Follows the same pattern as the other flags: an unbound -forceVersionMessage Var yields
     * UnsupportedOperationException whose message names the missing function.
     */
    public static java.lang.Boolean forceVersionMessage() {
        final IFn __f = forceVersionMessageVar.isBound() ? (IFn)forceVersionMessageVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("forceVersionMessage (it.tornevia.vrtheater.debug-options/-forceVersionMessage not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * A null from the namespace function reaches the caller unchanged; any non-String value raises
     * ClassCastException.
     */
    public static java.lang.String loggingPath() {
        final IFn __f = loggingPathVar.isBound() ? (IFn)loggingPathVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("loggingPath (it.tornevia.vrtheater.debug-options/-loggingPath not defined?)");
        }
        return (java.lang.String)__f.invoke();
    }

    /**
     * The flag is read from -skipToPanoramicTest on each call, so the result reflects the Var at
     * that moment, not at class load.
     */
    public static java.lang.Boolean skipToPanoramicTest() {
        final IFn __f = skipToPanoramicTestVar.isBound() ? (IFn)skipToPanoramicTestVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("skipToPanoramicTest (it.tornevia.vrtheater.debug-options/-skipToPanoramicTest not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Returns the Boolean from -forceGLSLReport, or null if the function returns null.
     */
    public static java.lang.Boolean forceGLSLReport() {
        final IFn __f = forceGLSLReportVar.isBound() ? (IFn)forceGLSLReportVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("forceGLSLReport (it.tornevia.vrtheater.debug-options/-forceGLSLReport not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Has the same Integer-or-null rule as forceGLSLReportDelayMilliseconds; a null result comes
     * back as null, not as zero.
     */
    public static java.lang.Integer framerateMeasuringPeriodFrames() {
        final IFn __f = framerateMeasuringPeriodFramesVar.isBound() ? (IFn)framerateMeasuringPeriodFramesVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("framerateMeasuringPeriodFrames (it.tornevia.vrtheater.debug-options/-framerateMeasuringPeriodFrames not defined?)");
        }
        return (java.lang.Integer)__f.invoke();
    }

    /**
     * Instance override. When -toString is bound, its function receives this object and must
     * return a String. Unlike with the static accessors, an unbound Var is not an error here.
     */
    @Override
    public java.lang.String toString() {
        final IFn __f = toStringVar.isBound() ? (IFn)toStringVar.get() : null;
        if (__f != null) {
            return (java.lang.String)__f.invoke(this);
        }
        // Object.toString combines the class name, '@' and the hex hash code, and it calls the
        // hashCode override below to get that hash.
        return super.toString();
    }

    /**
     * Reads -skipCompileSampleShadersOnSuccess independently of compileSampleShaders; neither
     * accessor consults the other's Var.
     */
    public static java.lang.Boolean skipCompileSampleShadersOnSuccess() {
        final IFn __f = skipCompileSampleShadersOnSuccessVar.isBound() ? (IFn)skipCompileSampleShadersOnSuccessVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("skipCompileSampleShadersOnSuccess (it.tornevia.vrtheater.debug-options/-skipCompileSampleShadersOnSuccess not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * A null from -getMovieSeekMillisecondsOrNull reaches the caller as a null Integer, while a
     * numeric value of any type other than Integer raises ClassCastException.
     */
    public static java.lang.Integer getMovieSeekMillisecondsOrNull() {
        final IFn __f = getMovieSeekMillisecondsOrNullVar.isBound() ? (IFn)getMovieSeekMillisecondsOrNullVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("getMovieSeekMillisecondsOrNull (it.tornevia.vrtheater.debug-options/-getMovieSeekMillisecondsOrNull not defined?)");
        }
        return (java.lang.Integer)__f.invoke();
    }

    /**
     * Returns the Boolean from -showSrtParsingErrors; an unbound Var throws instead of defaulting
     * to false.
     */
    public static java.lang.Boolean showSrtParsingErrors() {
        final IFn __f = showSrtParsingErrorsVar.isBound() ? (IFn)showSrtParsingErrorsVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("showSrtParsingErrors (it.tornevia.vrtheater.debug-options/-showSrtParsingErrors not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Returns whatever Boolean -emptySpaceSelectionCausesExit yields, null included.
     */
    public static java.lang.Boolean emptySpaceSelectionCausesExit() {
        final IFn __f = emptySpaceSelectionCausesExitVar.isBound() ? (IFn)emptySpaceSelectionCausesExitVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("emptySpaceSelectionCausesExit (it.tornevia.vrtheater.debug-options/-emptySpaceSelectionCausesExit not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Reads -drawDebugObjets, the Var whose name matches this method's with a leading dash.
     */
    public static java.lang.Boolean drawDebugObjets() {
        final IFn __f = drawDebugObjetsVar.isBound() ? (IFn)drawDebugObjetsVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("drawDebugObjets (it.tornevia.vrtheater.debug-options/-drawDebugObjets not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * When -clone is bound, its function receives this and its result is returned as is, with no
     * type check; otherwise Object.clone runs.
     */
    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
        final IFn __f = cloneVar.isBound() ? (IFn)cloneVar.get() : null;
        if (__f != null) {
            return __f.invoke(this);
        }
        // DebugOptions does not implement Cloneable, so this fallback throws
        // CloneNotSupportedException whenever -clone is unbound.
        return super.clone();
    }

    /**
     * Returns the Boolean from -measureFramerate. It does not consult
     * framerateMeasuringPeriodFrames, whose value comes from its own Var.
     */
    public static java.lang.Boolean measureFramerate() {
        final IFn __f = measureFramerateVar.isBound() ? (IFn)measureFramerateVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("measureFramerate (it.tornevia.vrtheater.debug-options/-measureFramerate not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * The cast needs a String or null back; a keyword or collection from the namespace function
     * raises ClassCastException.
     */
    public static java.lang.String logsShown() {
        final IFn __f = logsShownVar.isBound() ? (IFn)logsShownVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("logsShown (it.tornevia.vrtheater.debug-options/-logsShown not defined?)");
        }
        return (java.lang.String)__f.invoke();
    }

    /**
     * Returns the Boolean from -clearLogCatAtStart, with null passed through.
     */
    public static java.lang.Boolean clearLogCatAtStart() {
        final IFn __f = clearLogCatAtStartVar.isBound() ? (IFn)clearLogCatAtStartVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("clearLogCatAtStart (it.tornevia.vrtheater.debug-options/-clearLogCatAtStart not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Paired with checkFbIdentityInvariance below. Each reads its own Var, so either can be bound
     * without the other.
     */
    public static java.lang.Boolean checkFbPositionalInvariance() {
        final IFn __f = checkFbPositionalInvarianceVar.isBound() ? (IFn)checkFbPositionalInvarianceVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("checkFbPositionalInvariance (it.tornevia.vrtheater.debug-options/-checkFbPositionalInvariance not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Returns the Boolean from -saveHeading; an unbound Var throws UnsupportedOperationException.
     */
    public static java.lang.Boolean saveHeading() {
        final IFn __f = saveHeadingVar.isBound() ? (IFn)saveHeadingVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("saveHeading (it.tornevia.vrtheater.debug-options/-saveHeading not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * The function's result only has to be a Number, because intValue narrows it; a Long of
     * 4294967297 becomes 1. A null result raises NullPointerException, and a non-Number raises
     * ClassCastException.
     */
    @Override
    public int hashCode() {
        final IFn __f = hashCodeVar.isBound() ? (IFn)hashCodeVar.get() : null;
        if (__f != null) {
            return ((java.lang.Number)__f.invoke(this)).intValue();
        }
        // Without -hashCode, the identity hash from Object applies.
        return super.hashCode();
    }

    /**
     * Separate from skipToPanoramicTest: each flag has its own Var and both may be true at once.
     */
    public static java.lang.Boolean skipToTest() {
        final IFn __f = skipToTestVar.isBound() ? (IFn)skipToTestVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("skipToTest (it.tornevia.vrtheater.debug-options/-skipToTest not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Returns the Boolean from -missingUniformsAreErrors, with null passed through.
     */
    public static java.lang.Boolean missingUniformsAreErrors() {
        final IFn __f = missingUniformsAreErrorsVar.isBound() ? (IFn)missingUniformsAreErrorsVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("missingUniformsAreErrors (it.tornevia.vrtheater.debug-options/-missingUniformsAreErrors not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Returns the Boolean from -skipFormatSelection; an unbound Var throws
     * UnsupportedOperationException.
     */
    public static java.lang.Boolean skipFormatSelection() {
        final IFn __f = skipFormatSelectionVar.isBound() ? (IFn)skipFormatSelectionVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("skipFormatSelection (it.tornevia.vrtheater.debug-options/-skipFormatSelection not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Returns the String from -debugMovieURI as is. No parsing happens here, so a malformed URI is
     * not detected at this point.
     */
    public static java.lang.String debugMovieURI() {
        final IFn __f = debugMovieURIVar.isBound() ? (IFn)debugMovieURIVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("debugMovieURI (it.tornevia.vrtheater.debug-options/-debugMovieURI not defined?)");
        }
        return (java.lang.String)__f.invoke();
    }

    /**
     * Returns the Boolean from -compileSampleShaders.
     */
    public static java.lang.Boolean compileSampleShaders() {
        final IFn __f = compileSampleShadersVar.isBound() ? (IFn)compileSampleShadersVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("compileSampleShaders (it.tornevia.vrtheater.debug-options/-compileSampleShaders not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * The function receives this and the other object, which may be null.
     */
    @Override
    public boolean equals(final java.lang.Object o) {
        final IFn __f = equalsVar.isBound() ? (IFn)equalsVar.get() : null;
        if (__f != null) {
            // The result is unboxed into a primitive boolean, so the function must return a
            // non-null Boolean; null raises NullPointerException, and any other type raises
            // ClassCastException.
            return (java.lang.Boolean)__f.invoke(this, o);
        }
        // Without -equals, Object's identity comparison applies, which stays consistent with the
        // identity-hash fallback in hashCode.
        return super.equals(o);
    }

    /**
     * Returns the Boolean from -disableVR, or null if the function returns null.
     */
    public static java.lang.Boolean disableVR() {
        final IFn __f = disableVRVar.isBound() ? (IFn)disableVRVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("disableVR (it.tornevia.vrtheater.debug-options/-disableVR not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Reads -checkFbIdentityInvariance independently of its positional counterpart.
     */
    public static java.lang.Boolean checkFbIdentityInvariance() {
        final IFn __f = checkFbIdentityInvarianceVar.isBound() ? (IFn)checkFbIdentityInvarianceVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("checkFbIdentityInvariance (it.tornevia.vrtheater.debug-options/-checkFbIdentityInvariance not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Returns the Boolean from -showLogs, which is separate from the String returned by logsShown.
     */
    public static java.lang.Boolean showLogs() {
        final IFn __f = showLogsVar.isBound() ? (IFn)showLogsVar.get() : null;
        if (__f == null) {
            throw new UnsupportedOperationException("showLogs (it.tornevia.vrtheater.debug-options/-showLogs not defined?)");
        }
        return (java.lang.Boolean)__f.invoke();
    }

    /**
     * Each field names a Var in the namespace: the Java method name with a leading dash.
     * internPrivate creates the namespace and an unbound Var if they do not exist yet, so these
     * initializers succeed before the namespace is loaded. Renaming a Java method therefore means
     * renaming the matching namespace function as well.
     */
    private static final Var mainVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-main");
    private static final Var missingAttributesAreErrorsVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-missingAttributesAreErrors");
    private static final Var forceGLSLReportDelayMillisecondsVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-forceGLSLReportDelayMilliseconds");
    private static final Var forceVersionMessageVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-forceVersionMessage");
    private static final Var loggingPathVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-loggingPath");
    private static final Var skipToPanoramicTestVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-skipToPanoramicTest");
    private static final Var forceGLSLReportVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-forceGLSLReport");
    private static final Var framerateMeasuringPeriodFramesVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-framerateMeasuringPeriodFrames");
    /**
     * The Vars for -toString, -clone, -hashCode and -equals hold functions that take the instance
     * as their first argument, whereas the option functions take no arguments.
     */
    private static final Var toStringVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-toString");
    private static final Var skipCompileSampleShadersOnSuccessVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-skipCompileSampleShadersOnSuccess");
    private static final Var getMovieSeekMillisecondsOrNullVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-getMovieSeekMillisecondsOrNull");
    private static final Var showSrtParsingErrorsVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-showSrtParsingErrors");
    private static final Var emptySpaceSelectionCausesExitVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-emptySpaceSelectionCausesExit");
    private static final Var drawDebugObjetsVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-drawDebugObjets");
    private static final Var measureFramerateVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-measureFramerate");
    private static final Var clearLogCatAtStartVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-clearLogCatAtStart");
    private static final Var checkFbPositionalInvarianceVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-checkFbPositionalInvariance");
    private static final Var saveHeadingVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-saveHeading");
    /**
     * -clone is looked up on every clone call, like the rest, so a binding made after class load
     * still takes effect.
     */
    private static final Var cloneVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-clone");
    private static final Var hashCodeVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-hashCode");
    private static final Var skipToTestVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-skipToTest");
    private static final Var missingUniformsAreErrorsVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-missingUniformsAreErrors");
    private static final Var skipFormatSelectionVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-skipFormatSelection");
    private static final Var debugMovieURIVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-debugMovieURI");
    private static final Var compileSampleShadersVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-compileSampleShaders");
    private static final Var equalsVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-equals");
    private static final Var disableVRVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-disableVR");
    private static final Var checkFbIdentityInvarianceVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-checkFbIdentityInvariance");
    private static final Var logsShownVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-logsShown");
    /**
     * This is the last Var. All of them are assigned before the static block below, because static
     * initializers run in textual order.
     */
    private static final Var showLogsVar = Var.internPrivate("it.tornevia.vrtheater.debug-options", "-showLogs");

    // Loads the Clojure namespace once the vars above have been interned.
    static {
      // If loading fails, the exception escapes class initialization. The JVM wraps it in
      // ExceptionInInitializerError, and later uses of the class then fail with
      // NoClassDefFoundError.
      try {
          Util.loadWithClass("/it/tornevia/vrtheater/debug_options",
      DebugOptions.class);
      } catch (Exception e) {
          // sneakyThrow rethrows e unchanged, including checked exceptions that a static
          // initializer could not otherwise throw.
          throw Util.sneakyThrow(e);
      }
    }
}
