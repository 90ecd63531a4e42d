/*
 * Entry for the empty-space-selection-causes-exit debug option, which the release configuration
 * sets to false.
 */
package it.tornevia.vrtheater;

// (config-entry emptySpaceSelectionCausesExit :empty-space-selection-causes-exit)
public final class debug_options$_emptySpaceSelectionCausesExit extends DebugOptionsEntry {
    public debug_options$_emptySpaceSelectionCausesExit() {
        super("empty-space-selection-causes-exit");
    }
}
