/*
 * Pairs a Lua field name with the ResolvedUniform parsed from that field's table. The table must
 * not be nil, and parsing happens at construction.
 */
package it.tornevia.apps.cardboardcinema.opengl;

import org.luaj.vm2.LuaTable;

import util.Checks;

import it.tornevia.lua.LuaScriptRunner;

public class NamedUniform implements Uniform {
    private final ResolvedUniform uniform;
    private final String name;

    NamedUniform(LuaScriptRunner lua, String fieldName, LuaTable field) {
        Checks.checkArgument(!field.isnil());
        this.name = fieldName;
        this.uniform = new ResolvedUniform(lua, field);
    }

    @Override
    public ResolvedUniform getResolved() {
        return this.uniform;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
