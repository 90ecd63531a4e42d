/*
 * Entry for the force-glsl-report-delay-milliseconds option; the release configuration sets it to
 * the Integer 10000.
 */
package it.tornevia.vrtheater;

// (config-entry forceGLSLReportDelayMilliseconds :force-glsl-report-delay-milliseconds)
public final class debug_options$_forceGLSLReportDelayMilliseconds extends DebugOptionsEntry {
    public debug_options$_forceGLSLReportDelayMilliseconds() {
        super("force-glsl-report-delay-milliseconds");
    }
}
