/*
 * Entry for the disable-vr debug option, false by default.
 */
package it.tornevia.vrtheater;

// (config-entry disableVR :disable-vr)
public final class debug_options$_disableVR extends DebugOptionsEntry {
    public debug_options$_disableVR() {
        super("disable-vr");
    }
}
