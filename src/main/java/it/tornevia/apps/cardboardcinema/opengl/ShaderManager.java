/*
 * Lookup, registration and release of GL program ids by shader id and version.
 */
package it.tornevia.apps.cardboardcinema.opengl;

public interface ShaderManager {
    int findShader(String shaderId, String shaderVersion);

    void register(int programId, String shaderId, String shaderVersion);

    void release(int programId);
}
