/*
 * Lazily builds one RenderTaskList per program name from the shared Lua runner, Android context
 * and scene buffer cache, and caches it. Repeated getProgram calls with the same name return the
 * same instance.
 */
package it.tornevia.apps.cardboardcinema.opengl;

import android.content.Context;

import app.core.SceneBufferCache;

import it.tornevia.lua.LuaScriptRunner;

import java.util.HashMap;
import java.util.Map;

public class ProgramRegistry {
    private final Context context;
    private final LuaScriptRunner luaState;
    private final Map programs;
    private final SceneBufferCache settings;

    public ProgramRegistry(LuaScriptRunner lua, Context context, SceneBufferCache settings) {
        this.context = context;
        this.luaState = lua;
        this.settings = settings;
        this.programs = new HashMap(10);
    }

    public Program getProgram(String programName) {
        if (this.programs.containsKey(programName)) {
            return (Program) this.programs.get(programName);
        }
        // Created only on a cache miss; entries are never removed.
        RenderTaskList program = new RenderTaskList(programName, this.luaState, this.context, this.settings);
        this.programs.put(programName, program);
        return program;
    }
}
