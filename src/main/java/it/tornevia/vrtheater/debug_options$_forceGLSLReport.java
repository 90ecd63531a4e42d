/*
 * Entry for the force-glsl-report debug option, false by default.
 */
package it.tornevia.vrtheater;

// (config-entry forceGLSLReport :force-glsl-report)
public final class debug_options$_forceGLSLReport extends DebugOptionsEntry {
    public debug_options$_forceGLSLReport() {
        super("force-glsl-report");
    }
}
