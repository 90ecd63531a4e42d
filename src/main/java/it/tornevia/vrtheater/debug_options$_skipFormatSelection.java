/*
 * Entry for the skip-format-selection debug option, false in the release configuration.
 */
package it.tornevia.vrtheater;

// (config-entry skipFormatSelection :skip-format-selection)
public final class debug_options$_skipFormatSelection extends DebugOptionsEntry {
    public debug_options$_skipFormatSelection() {
        super("skip-format-selection");
    }
}
