/*
 * Entry for the show-srt-parsing-errors debug option, false in the release configuration.
 */
package it.tornevia.vrtheater;

// (config-entry showSrtParsingErrors :show-srt-parsing-errors)
public final class debug_options$_showSrtParsingErrors extends DebugOptionsEntry {
    public debug_options$_showSrtParsingErrors() {
        super("show-srt-parsing-errors");
    }
}
