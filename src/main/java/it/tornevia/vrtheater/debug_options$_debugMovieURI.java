/*
 * Entry for the debug-movie-uri option, which the release configuration leaves null.
 */
package it.tornevia.vrtheater;

// (config-entry debugMovieURI :debug-movie-uri)
public final class debug_options$_debugMovieURI extends DebugOptionsEntry {
    public debug_options$_debugMovieURI() {
        super("debug-movie-uri");
    }
}
