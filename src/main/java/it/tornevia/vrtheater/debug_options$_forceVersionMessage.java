/*
 * Entry for the force-version-message debug option, false in the release configuration.
 */
package it.tornevia.vrtheater;

// (config-entry forceVersionMessage :force-version-message)
public final class debug_options$_forceVersionMessage extends DebugOptionsEntry {
    public debug_options$_forceVersionMessage() {
        super("force-version-message");
    }
}
