/*
 * Forwards the overlay's events to functions in the Lua script's global table "actions": load()
 * returns an ActionTarget whose methods each call one hook by its dotted name through the shared
 * LuaScriptRunner. A hook the script leaves undefined is skipped without error.
 */
package actions;

import app.controls.ActionTarget;

import it.tornevia.lua.LuaScriptRunner;

// The overlay hooks of the scene script (global table "actions"): each one is optional.
public class ActionLoader {
    private final LuaScriptRunner lua;

    public ActionLoader(LuaScriptRunner lua) {
        this.lua = lua;
    }

    /**
     * Builds the path "actions.<hook>", e.g. "actions.on_unlock", and calls it only when the
     * runner reports a value there; hooks with no payload pass null as the argument.
     */
    private void call(String hook, Object argument) {
        if (lua.hasValue(lua, "actions." + hook)) {
            lua.callFunction(lua, "actions." + hook, argument);
        }
    }

    public ActionTarget load() {
        return new ActionTarget() {
            @Override
            public void onCommand(String command) {
                call("on_command", command);
            }

            @Override
            public void onUnlock() {
                call("on_unlock", null);
            }

            @Override
            public void onExitRequested() {
                call("on_exit_requested", null);
            }

            @Override
            public void onHideOverlay() {
                call("on_hide_overlay", null);
            }

            @Override
            public void onOverlayRestore() {
                call("on_overlay_restore", null);
            }

            @Override
            public void onSeekStart() {
                call("on_seek_start", null);
            }

            @Override
            public void setInteractive(boolean isInteractive) {
                call("set_interactive", isInteractive);
            }
        };
    }
}
