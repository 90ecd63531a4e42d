/*
 * Entry for the logging-path option, a path string by default.
 */
package it.tornevia.vrtheater;

// (config-entry loggingPath :logging-path)
public final class debug_options$_loggingPath extends DebugOptionsEntry {
    public debug_options$_loggingPath() {
        super("logging-path");
    }
}
