/*
 * Compiles and links a vertex and fragment shader pair into a GL program, or reuses a program
 * already registered with the ShaderManager under the same source-hash key and version. compile
 * must run, with a current GL context, before the location getters, which query the program once
 * per name and cache the result. Failures throw ShaderCompileException after freeing the GL
 * objects made so far.
 */
package shaders;

import android.content.Context;
import android.opengl.GLES20;

import it.tornevia.apps.cardboardcinema.opengl.ShaderManager;
import it.tornevia.vrtheater.DebugOptions;
import shader.ShaderCompileException;

import java.util.HashMap;
import java.util.Map;

// A GL program from vertex and fragment sources (each the concatenation of its parts), shared through the ShaderManager.
public class Scene {
    /**
     * Part of the ShaderManager lookup: programs registered under another version aren't reused.
     */
    private static final String VERSION = "1";

    private final String vertexSource;
    private final String fragmentSource;
    private final ShaderManager shaderManager;
    private final Map<String, Integer> attributes = new HashMap<>();
    private final Map<String, Integer> uniforms = new HashMap<>();
    /**
     * 0 means not compiled yet; it is also the value findShader returns when no program matches.
     */
    private int programId;
    private int vertexShader;
    private int fragmentShader;

    private Scene(String vertexSource, String fragmentSource, ShaderManager shaderManager) {
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
        this.shaderManager = shaderManager;
    }

    public static Scene create(String[] vertexShaders, String[] fragmentShaders, Context context, ShaderManager shaderManager) {
        return new Scene(join(vertexShaders), join(fragmentShaders), shaderManager);
    }

    private static String join(String[] parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    private String getKey() {
        // For example, sources hashing to 0x1a2b and 0x3c4d give the key "1a2b:3c4d:"; equal
        // sources always give equal keys.
        return Integer.toHexString(vertexSource.hashCode()) + ":" + Integer.toHexString(fragmentSource.hashCode()) + ":";
    }

    public void compile() {
        // A second call does nothing once a program is set.
        if (programId != 0) {
            return;
        }
        programId = shaderManager.findShader(getKey(), VERSION);
        // A found program leaves both shader fields at 0, so cleanup has nothing to delete.
        if (programId != 0) {
            return;
        }
        vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource, "vertex shader");
        // The vertex shader is compiled first; if the fragment shader then fails, the cleanup in
        // compileShader deletes the vertex shader too.
        fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource, "fragment shader");
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(program);
            // On a link failure the program and both shaders are deleted, and the exception
            // carries no source because two sources were involved.
            GLES20.glDeleteProgram(program);
            cleanup();
            throw new ShaderCompileException("Error linking the program", "program linker", log, null);
        }
        programId = program;
        // Only a linked program is registered, so other Scenes with the same sources reuse it.
        shaderManager.register(programId, getKey(), VERSION);
    }

    private int compileShader(int type, String source, String name) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            cleanup();
            throw new ShaderCompileException("Error compiling the " + name, name, log, source);
        }
        return shader;
    }

    public boolean isCompiled() {
        return programId != 0;
    }

    // Deletes the shader objects: once linked the program no longer needs them.
    public void cleanup() {
        if (vertexShader != 0) {
            GLES20.glDeleteShader(vertexShader);
            vertexShader = 0;
        }
        if (fragmentShader != 0) {
            GLES20.glDeleteShader(fragmentShader);
            fragmentShader = 0;
        }
    }

    public int getProgramId() {
        return programId;
    }

    public int getAttributeLocation(String name) {
        Integer location = attributes.get(name);
        if (location == null) {
            location = GLES20.glGetAttribLocation(programId, name);
            // -1 is cached like any other location unless the debug option turns it into an error,
            // so a missing name is queried only once.
            if (location == -1 && DebugOptions.missingAttributesAreErrors()) {
                throw new IllegalStateException("Missing attribute '" + name + "' in program " + programId);
            }
            attributes.put(name, location);
        }
        return location;
    }

    public int getUniformLocation(String name) {
        Integer location = uniforms.get(name);
        if (location == null) {
            location = GLES20.glGetUniformLocation(programId, name);
            if (location == -1 && DebugOptions.missingUniformsAreErrors()) {
                throw new IllegalStateException("Missing uniform '" + name + "' in program " + programId);
            }
            uniforms.put(name, location);
        }
        return location;
    }
}
