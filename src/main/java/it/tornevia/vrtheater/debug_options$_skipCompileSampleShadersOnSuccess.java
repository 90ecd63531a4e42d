/*
 * Entry for the skip-compile-sample-shaders-on-success debug option; the release configuration
 * sets it to false.
 */
package it.tornevia.vrtheater;

// (config-entry skipCompileSampleShadersOnSuccess :skip-compile-sample-shaders-on-success)
public final class debug_options$_skipCompileSampleShadersOnSuccess extends DebugOptionsEntry {
    public debug_options$_skipCompileSampleShadersOnSuccess() {
        super("skip-compile-sample-shaders-on-success");
    }
}
