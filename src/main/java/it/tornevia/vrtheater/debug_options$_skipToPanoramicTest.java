/*
 * Declares the skipToPanoramicTest debug entry by handing DebugOptionsEntry the key
 * skip-to-panoramic-test.
 */
package it.tornevia.vrtheater;

// (config-entry skipToPanoramicTest :skip-to-panoramic-test)
public final class debug_options$_skipToPanoramicTest extends DebugOptionsEntry {
    public debug_options$_skipToPanoramicTest() {
        super("skip-to-panoramic-test");
    }
}
