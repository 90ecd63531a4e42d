/*
 * Entry for the show-logs debug option, false by default.
 */
package it.tornevia.vrtheater;

// (config-entry showLogs :show-logs)
public final class debug_options$_showLogs extends DebugOptionsEntry {
    public debug_options$_showLogs() {
        super("show-logs");
    }
}
