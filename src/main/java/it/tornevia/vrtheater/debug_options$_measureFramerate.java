/*
 * Entry for the measure-framerate debug option, false in the release configuration.
 */
package it.tornevia.vrtheater;

// (config-entry measureFramerate :measure-framerate)
public final class debug_options$_measureFramerate extends DebugOptionsEntry {
    public debug_options$_measureFramerate() {
        super("measure-framerate");
    }
}
