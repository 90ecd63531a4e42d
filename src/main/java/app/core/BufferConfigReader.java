/*
 * Turns named entries of the Lua configuration into BufferSpec objects, and reads entries as
 * strings for use as cache keys.
 */
package app.core;

import buffer.BufferSpec;
import it.tornevia.lua.LuaScriptRunner;

/**
 * Loads buffers from the Lua configuration
 */
public class BufferConfigReader {
    private final LuaScriptRunner runner;

    public BufferConfigReader(LuaScriptRunner runner) {
        this.runner = runner;
    }

    BufferSpec loadBuffer(String bufferName) {
        // Example: for "quad", an entry at "quad.dim" selects a spec built from quad.dim and the
        // floats at quad.values, which must exist; without it, "quad" itself is read as an int
        // array.
        if (runner.getInteger(runner, bufferName + ".dim") != null) {
            final float[] values = runner.getFloatArray(runner, bufferName + ".values");
            final int dim = runner.getInteger(runner, bufferName + ".dim");
            if (values == null) {
                throw new IllegalArgumentException("Wrong configuration: missing 'values' for the buffer");
            }
            return new BufferSpec(dim, values);
        }
        final int[] indices = runner.getIntArray(runner, bufferName);
        return new BufferSpec(indices);
    }

    /**
     * SceneBufferCache uses this string form of the stored value as its cache key.
     */
    String getString(String elementName) {
        return runner.getValue(runner, elementName).toString();
    }
}
