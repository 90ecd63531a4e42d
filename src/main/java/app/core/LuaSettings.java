/*
 * Reads scene and OpenGL settings from a Lua script runner using dotted key paths. Clear color,
 * depth range and thumbnail size fall back to built-in defaults when their key is absent. The
 * player and locked-scene keys go through Checks.checkState before they are read. Every public
 * getter is a static synchronized method, so concurrent callers are serialized on the class.
 */
package app.core;

import util.Checks;
import it.tornevia.lua.LuaScriptRunner;

public abstract class LuaSettings {
    /**
     * Four components. The same array instance is returned to every caller when opengl.clearColor
     * is unset, so callers must not modify it.
     */
    private static final float[] DEFAULT_CLEAR_COLOR = new float[]{0.0f, 0.0f, 0.0f, 1.0f};

    synchronized public static String getCurrentPlayer(LuaScriptRunner runner) {
        Checks.checkState(runner.hasValue(runner, "current.scene.player"));
        return runner.getString(runner, "current.scene.player");
    }

    synchronized public static float[] getClearColor(LuaScriptRunner runner) {
        return runner.hasValue(runner, "opengl.clearColor") ? runner.getFloatArray(runner, "opengl.clearColor") : DEFAULT_CLEAR_COLOR;
    }

    synchronized public static int getCubemapThumbnailSize(LuaScriptRunner runner) {
        // Example: with no cubemap_thumbnail_size key, getIntOr returns 128.
        return getIntOr(runner, "cubemap_thumbnail_size", 128);
    }

    private static int getIntOr(LuaScriptRunner runner, String key, int defValue) {
        return runner.hasValue(runner, key) ? runner.getInteger(runner, key) : defValue;
    }

    synchronized public static String getLockedScene(LuaScriptRunner runner) {
        Checks.checkState(runner.hasValue(runner, "current.scene.locked"));
        return runner.getString(runner, "current.scene.locked");
    }

    /**
     * Fixed at 2000 ms and does not read the configuration.
     */
    synchronized public static int getTimeoutMillis() {
        return 2000;
    }

    /**
     * Far plane defaults to 20 and near plane to 1 when their keys are missing.
     */
    synchronized public static float getZFar(LuaScriptRunner runner) {
        return runner.hasValue(runner, "opengl.zfar") ? runner.getFloat(runner, "opengl.zfar") : 20.0f;
    }

    synchronized public static float getZNear(LuaScriptRunner runner) {
        return runner.hasValue(runner, "opengl.znear") ? runner.getFloat(runner, "opengl.znear") : 1f;
    }
}
