/*
 * Keeps a reference-counted cache of linked GL program ids for one EGL context, looked up by
 * shader id plus version. A caller that builds a program calls register, which records it with one
 * reference. Later callers get the same id from findShader, which adds a reference, or 0 when
 * nothing is cached. Each holder calls release once, and the last release deletes the GL program
 * and drops it from both maps. All three methods check that the EGL context current on the calling
 * thread is the one captured when the manager was built.
 */
package it.tornevia.apps.cardboardcinema.opengl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.util.SparseArray;

import app.core.Logger;

import util.Checks;

import java.util.HashMap;
import java.util.Map;

public class GlShaderManager implements ShaderManager {
    /**
     * Captured from the constructing thread, so the manager must be created while the intended EGL
     * context is current.
     */
    private EGLContext context = null;
    private final Map programs = new HashMap();
    private final SparseArray programsById = new SparseArray();

    public GlShaderManager() {
        this.context = EGL14.eglGetCurrentContext();
        Checks.checkNotNull(this.context);
    }

    @Override
    public int findShader(String shaderId, String shaderVersion) {
        Logger.debug("it.tornevia.apps.cardboardcinema.opengl.GLShaderManager", "Requesting a shader...");
        Checks.checkEquals(this.context, EGL14.eglGetCurrentContext());
        // The key is id and version joined with no separator, the same form register stores.
        RefCountedProgram referenceCountedProgram = (RefCountedProgram) this.programs.get(shaderId + shaderVersion);
        if (referenceCountedProgram == null) {
            Logger.debug("it.tornevia.apps.cardboardcinema.opengl.GLShaderManager", "... Missing :(");
            return 0;
        } else {
            Logger.debug("it.tornevia.apps.cardboardcinema.opengl.GLShaderManager", "... FOUND IT!");
            // The caller now holds a reference and must call release once for it.
            referenceCountedProgram.retain();
            return referenceCountedProgram.programId;
        }
    }

    @Override
    public void release(int programId) {
        Checks.checkEquals(this.context, EGL14.eglGetCurrentContext());
        RefCountedProgram program = (RefCountedProgram) this.programsById.get(programId);
        program.release();
        if (program.isDeleted()) {
            String name = null;
            // The maps are keyed by name, so the name is found by scanning for the entry that is
            // this same object.
            for (Object o : this.programs.keySet()) {
                String id = (String) o;
                if (this.programs.get(id) == program) {
                    name = id;
                    break;
                }
            }
            Checks.checkNotNull(name);
            this.programs.remove(name);
            this.programsById.remove(programId);
        }
    }

    @Override
    public void register(int programId, String shaderId, String shaderVersion) {
        Logger.debug("it.tornevia.apps.cardboardcinema.opengl.GLShaderManager", "Setting a new shader (" + programId + ")");
        Checks.checkArgument(programId != 0);
        Checks.checkEquals(this.context, EGL14.eglGetCurrentContext());
        RefCountedProgram program = new RefCountedProgram(programId);
        this.programs.put(shaderId + shaderVersion, program);
        this.programsById.put(programId, program);
    }
}
