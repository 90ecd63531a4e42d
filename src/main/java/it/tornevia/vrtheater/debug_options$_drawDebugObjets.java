/*
 * Entry for the draw-debug-objects debug option, false in the release configuration.
 */
package it.tornevia.vrtheater;

// (config-entry drawDebugObjets :draw-debug-objects)
public final class debug_options$_drawDebugObjets extends DebugOptionsEntry {
    public debug_options$_drawDebugObjets() {
        super("draw-debug-objects");
    }
}
