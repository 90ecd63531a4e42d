/*
 * Entry for the check-fb-positional-invariance debug option; the release configuration sets it to
 * false.
 */
package it.tornevia.vrtheater;

// (config-entry checkFbPositionalInvariance :check-fb-positional-invariance)
public final class debug_options$_checkFbPositionalInvariance extends DebugOptionsEntry {
    public debug_options$_checkFbPositionalInvariance() {
        super("check-fb-positional-invariance");
    }
}
