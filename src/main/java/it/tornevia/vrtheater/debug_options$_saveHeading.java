/*
 * Entry for the save-heading debug option, false by default.
 */
package it.tornevia.vrtheater;

// (config-entry saveHeading :save-heading)
public final class debug_options$_saveHeading extends DebugOptionsEntry {
    public debug_options$_saveHeading() {
        super("save-heading");
    }
}
