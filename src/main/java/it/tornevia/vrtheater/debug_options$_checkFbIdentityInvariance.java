/*
 * Entry for the check-fb-identity-invariance debug option; the release configuration sets it to
 * false.
 */
package it.tornevia.vrtheater;

// (config-entry checkFbIdentityInvariance :check-fb-identity-invariance)
public final class debug_options$_checkFbIdentityInvariance extends DebugOptionsEntry {
    public debug_options$_checkFbIdentityInvariance() {
        super("check-fb-identity-invariance");
    }
}
