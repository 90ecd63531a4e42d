/*
 * Entry for the missing-uniforms-are-errors debug option; the release configuration sets it to
 * false.
 */
package it.tornevia.vrtheater;

// (config-entry missingUniformsAreErrors :missing-uniforms-are-errors)
public final class debug_options$_missingUniformsAreErrors extends DebugOptionsEntry {
    public debug_options$_missingUniformsAreErrors() {
        super("missing-uniforms-are-errors");
    }
}
