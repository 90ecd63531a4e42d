/*
 * Creates the Lua script runner from the bundled base configuration asset. It then calls the
 * runner's scene-building functions with the scene parameters converted to a map.
 */
package it.tornevia.apps.cardboardcinema;

import android.content.Context;

import it.tornevia.lua.LuaScriptRunner;

import java.io.IOException;

public class LuaConfigLoader {
    public static LuaScriptRunner create(Context context) {
        return new LuaConfigLoader().load(context, "scripts/baseconfig.lua");
    }

    /**
     * An IOException while reading the asset is rethrown unchecked with the same message and stack
     * trace, so callers need not declare it.
     */
    private LuaScriptRunner load(Context context, String filename) {
        if (filename == null) {
            throw new RuntimeException(
                    "Null filename not allowed for a configuration!"
            );
        }
        try {
            return new LuaScriptRunner(context, CardboardTheaterApp.readAssetText(context, filename));
        } catch (IOException e) {
            RuntimeException runtimeException = new RuntimeException(e.getMessage());
            runtimeException.setStackTrace(e.getStackTrace());
            throw runtimeException;
        }
    }

    /**
     * Both scene functions receive the runner itself as the first argument and the map from
     * SceneParameters.toMap.
     */
    public static void createSceneWithParameters(LuaScriptRunner luaScript, SceneParameters params) {
        luaScript.callFunction(luaScript, "create_scene_with_parameters", params.toMap());
    }

    public static void createTransitionScene(LuaScriptRunner luaScript, SceneParameters params) {
        luaScript.callFunction(luaScript, "create_transition_scene", params.toMap());
    }
}
