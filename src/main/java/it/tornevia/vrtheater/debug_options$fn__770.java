/*
 * Defines the release configuration once. If the var has no root yet, it marks the var private and
 * binds it to a map that holds a value for each known debug option. sanitize-configuration lays
 * file values over this map, and it only walks these keys, so this key set decides which options a
 * file can set at all.
 */
package it.tornevia.vrtheater;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

// (defonce ^:private release-configuration {...}): every debug option off, warnings and errors logged.
// Numbers are Integers: DebugOptions casts them so.
public final class debug_options$fn__770 extends AFunction {
    /**
     * Resolved when the class initializes; RT.var interns the var in its namespace if it does not
     * exist yet.
     */
    public static final Var RELEASE_CONFIGURATION_VAR = RT.var("it.tornevia.vrtheater.debug-options", "release-configuration");

    public static Object invokeStatic() {
        Var v = RELEASE_CONFIGURATION_VAR;
        // The hasRoot check gives defonce behaviour: reloading the namespace keeps the existing
        // map instead of rebinding it.
        if (!v.hasRoot()) {
            v.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
            // The numbers are boxed as Integer rather than Long, the same type
            // sanitize-configuration converts file numbers to. The null entries,
            // movie-seek-milliseconds and debug-movie-uri, stand for an unset option.
            // write-configuration is false here, so an absent file never triggers a write-back.
            v.bindRoot(RT.map(
                    RT.keyword(null, "write-configuration"), Boolean.FALSE,
                    RT.keyword(null, "clear-logcat-at-start"), Boolean.FALSE,
                    RT.keyword(null, "skip-to-test"), Boolean.FALSE,
                    RT.keyword(null, "skip-to-panoramic-test"), Boolean.FALSE,
                    RT.keyword(null, "force-version-message"), Boolean.FALSE,
                    RT.keyword(null, "compile-sample-shaders"), Boolean.FALSE,
                    RT.keyword(null, "disable-vr"), Boolean.FALSE,
                    RT.keyword(null, "skip-compile-sample-shaders-on-success"), Boolean.FALSE,
                    RT.keyword(null, "show-logs"), Boolean.FALSE,
                    RT.keyword(null, "empty-space-selection-causes-exit"), Boolean.FALSE,
                    RT.keyword(null, "skip-format-selection"), Boolean.FALSE,
                    RT.keyword(null, "measure-framerate"), Boolean.FALSE,
                    RT.keyword(null, "framerate-measuring-period-frames"), Integer.valueOf(300),
                    RT.keyword(null, "movie-seek-milliseconds"), null,
                    RT.keyword(null, "logs-shown"), "we",
                    RT.keyword(null, "show-srt-parsing-errors"), Boolean.FALSE,
                    RT.keyword(null, "save-heading"), Boolean.FALSE,
                    RT.keyword(null, "force-glsl-report"), Boolean.FALSE,
                    RT.keyword(null, "force-glsl-report-delay-milliseconds"), Integer.valueOf(10000),
                    RT.keyword(null, "debug-movie-uri"), null,
                    RT.keyword(null, "logging-path"), "Download/ccinema/logs.txt",
                    RT.keyword(null, "draw-debug-objects"), Boolean.FALSE,
                    RT.keyword(null, "missing-uniforms-are-errors"), Boolean.FALSE,
                    RT.keyword(null, "missing-attributes-are-errors"), Boolean.FALSE,
                    RT.keyword(null, "check-fb-positional-invariance"), Boolean.FALSE,
                    RT.keyword(null, "check-fb-identity-invariance"), Boolean.FALSE));
        }
        // Returns null in either branch, so the result lives only in the var's root.
        return null;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
