/*
 * Declares the skipToTest debug entry under the key skip-to-test.
 */
package it.tornevia.vrtheater;

// (config-entry skipToTest :skip-to-test)
public final class debug_options$_skipToTest extends DebugOptionsEntry {
    public debug_options$_skipToTest() {
        super("skip-to-test");
    }
}
