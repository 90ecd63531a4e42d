/*
 * Entry for the logs-shown option, whose release default is a string.
 */
package it.tornevia.vrtheater;

// (config-entry logsShown :logs-shown)
public final class debug_options$_logsShown extends DebugOptionsEntry {
    public debug_options$_logsShown() {
        super("logs-shown");
    }
}
