/*
 * Entry for the movie-seek-milliseconds option, which stays null unless the configuration file
 * sets it.
 */
package it.tornevia.vrtheater;

// (config-entry getMovieSeekMillisecondsOrNull :movie-seek-milliseconds)
public final class debug_options$_getMovieSeekMillisecondsOrNull extends DebugOptionsEntry {
    public debug_options$_getMovieSeekMillisecondsOrNull() {
        super("movie-seek-milliseconds");
    }
}
