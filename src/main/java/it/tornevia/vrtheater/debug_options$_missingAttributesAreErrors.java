/*
 * Entry for the missing-attributes-are-errors debug option; the release configuration sets it to
 * false.
 */
package it.tornevia.vrtheater;

// (config-entry missingAttributesAreErrors :missing-attributes-are-errors)
public final class debug_options$_missingAttributesAreErrors extends DebugOptionsEntry {
    public debug_options$_missingAttributesAreErrors() {
        super("missing-attributes-are-errors");
    }
}
