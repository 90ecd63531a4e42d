/*
 * Entry for the compile-sample-shaders debug option, false in the release configuration.
 */
package it.tornevia.vrtheater;

// (config-entry compileSampleShaders :compile-sample-shaders)
public final class debug_options$_compileSampleShaders extends DebugOptionsEntry {
    public debug_options$_compileSampleShaders() {
        super("compile-sample-shaders");
    }
}
