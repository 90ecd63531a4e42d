/*
 * Caches BufferSpec objects loaded through a BufferConfigReader. It also owns a GlShaderManager
 * created once at construction and holds the current scene, which callers set and read.
 */
package app.core;

import buffer.BufferSpec;
import shaders.Scene;
import it.tornevia.apps.cardboardcinema.opengl.GlShaderManager;
import it.tornevia.apps.cardboardcinema.opengl.ShaderManager;

import java.util.HashMap;
import java.util.Map;

public class SceneBufferCache {

    private final ShaderManager shaderManager;
    private final Map<String, BufferSpec> buffers;
    private final BufferConfigReader reader;
    private Scene currentScene;

    public SceneBufferCache(BufferConfigReader reader) {
        this.reader = reader;

        shaderManager = new GlShaderManager();
        buffers = new HashMap<>(10);
    }

    /**
     * The cache key is the string value configured at bufferName, not bufferName itself. Two
     * element names whose values print the same therefore share one spec. On a miss the spec is
     * loaded by bufferName and stored under that value.
     */
    public BufferSpec getBuffer(String bufferName) {
        String name = reader.getString(bufferName);
        if (buffers.containsKey(name)) {
            return buffers.get(name);
        }

        final BufferSpec spec = reader.loadBuffer(bufferName);
        buffers.put(name, spec);
        return spec;
    }

    public Scene getCurrentScene() {
        return currentScene;
    }

    public ShaderManager getShaderManager() {
        return shaderManager;
    }

    public void setCurrentScene(Scene scene) {
        this.currentScene = scene;
    }
}
