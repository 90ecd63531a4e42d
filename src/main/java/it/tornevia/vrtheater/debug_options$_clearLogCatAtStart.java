/*
 * Entry for the clear-logcat-at-start debug option, false in the release configuration.
 */
package it.tornevia.vrtheater;

// (config-entry clearLogCatAtStart :clear-logcat-at-start)
public final class debug_options$_clearLogCatAtStart extends DebugOptionsEntry {
    public debug_options$_clearLogCatAtStart() {
        super("clear-logcat-at-start");
    }
}
