/*
 * Parses one uniform description from a Lua table into a typed value and later uploads it to GL.
 * The table's vtype string picks a UniformType. Its content field, which must be a string or a
 * table, supplies the value: a string is kept as is for getStringValue, and anything else is
 * converted by type into the scalar or array fields. applyUniform then makes the matching
 * glUniform call for the stored type at the location it is given. Every read from Lua objects
 * happens inside synchronized(lua), so parsing shares the runner's lock with other users of the
 * same Lua state.
 */
package it.tornevia.apps.cardboardcinema.opengl;

import android.opengl.GLES20;
import android.util.Log;

import java.util.Arrays;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

import util.Checks;

import it.tornevia.lua.LuaScriptRunner;

class ResolvedUniform {
    private int[] intValues;
    private float[] floatValues;
    private int intValue;
    private float floatValue;
    private String stringValue;
    /**
     * Set through setOwner; it stays null until then.
     */
    private ShaderUniformBinder.GlCommand owner = null;
    /**
     * Decides both which value field parse fills and which glUniform call applyUniform makes.
     */
    private UniformType type;

    ResolvedUniform(LuaScriptRunner lua, LuaTable field) {
        this.parse(lua, field);
    }

    private static LuaValue readContent(LuaScriptRunner lua, LuaTable field) {
        LuaValue content;
        synchronized (lua) {
            content = field.get("content");
            Checks.checkArgument(content.isstring() || content.istable());
        }
        return content;
    }

    /**
     * The type is read first, so a bad vtype fails before content is touched; for string content
     * the numeric fields keep their defaults.
     */
    private void parse(LuaScriptRunner lua, LuaTable field) {
        this.type = readType(lua, field);
        LuaValue content = readContent(lua, field);
        String contentType;
        synchronized (lua) {
            contentType = content.typename();
        }
        if (contentType.equals("string")) {
            synchronized (lua) {
                this.stringValue = content.toString();
            }
        } else {
            this.assignValue(lua, this.type, content);
        }
    }

    /**
     * Lua arrays are 1-based, so element i goes to values[i - 1]; for example, a vec3 {0.5, 1, 2}
     * fills values[0..2]. The length must match exactly, so a mat4 needs 16 entries. The lock is
     * taken per element rather than around the loop, which lets other Lua users run in between.
     */
    private static float[] readFloats(LuaScriptRunner lua, LuaTable table, int expectedLength, float[] values) {
        synchronized (lua) {
            int len = table.length();
            Checks.checkArgument(len == expectedLength);
        }
        for (int i = 1; i <= expectedLength; i++) {
            synchronized (lua) {
                values[i - 1] = table.get(i).tofloat();
            }
        }
        return values;
    }

    /**
     * Same as readFloats, but each element is converted with toint.
     */
    private static int[] readInts(LuaScriptRunner lua, LuaTable table, int expectedLength, int[] values) {
        synchronized (lua) {
            int len = table.length();
            Checks.checkArgument(len == expectedLength);
        }
        for (int i = 1; i <= expectedLength; i++) {
            synchronized (lua) {
                values[i - 1] = table.get(i).toint();
            }
        }
        return values;
    }

    /**
     * Scalar types convert the value directly. Vector and matrix types cast it to a table and read
     * a fixed count: 2, 3 or 4 for vectors, and 4, 9 or 16 for mat2, mat3 and mat4, since matrices
     * are stored flat.
     */
    private void assignValue(LuaScriptRunner lua, UniformType type, LuaValue v) {
        switch (type) {
            case INT:
                synchronized (lua) {
                    this.intValue = v.toint();
                    break;
                }
            case FLOAT:
                synchronized (lua) {
                    this.floatValue = v.tofloat();
                    break;
                }
            case MAT2:
                this.floatValues = readFloats(lua, (LuaTable) v, 4, new float[4]);
                break;
            case MAT3:
                this.floatValues = readFloats(lua, (LuaTable) v, 9, new float[9]);
                break;
            case MAT4:
                this.floatValues = readFloats(lua, (LuaTable) v, 16, new float[16]);
                break;
            case VEC2:
                this.floatValues = readFloats(lua, (LuaTable) v, 2, new float[2]);
                break;
            case VEC3:
                this.floatValues = readFloats(lua, (LuaTable) v, 3, new float[3]);
                break;
            case VEC4:
                this.floatValues = readFloats(lua, (LuaTable) v, 4, new float[4]);
                break;
            case IVEC2:
                this.intValues = readInts(lua, (LuaTable) v, 2, new int[2]);
                break;
            case IVEC3:
                this.intValues = readInts(lua, (LuaTable) v, 3, new int[3]);
                break;
            case IVEC4:
                this.intValues = readInts(lua, (LuaTable) v, 4, new int[4]);
                break;
            default:
                break;
        }
    }

    /**
     * The lookup ignores case through fromTypeName. A name that matches no constant is logged and
     * rethrown as a RuntimeException that lists the valid names.
     */
    private static UniformType readType(LuaScriptRunner lua, LuaTable field) {
        String typeName;
        synchronized (lua) {
            typeName = field.get("vtype").toString();
        }
        UniformType type = UniformType.fromTypeName(typeName);
        if (type == null) {
            String error = "Unknown uniform type '" + typeName + "' from Lua. Valid types: " + Arrays.toString(UniformType.values());
            Log.e("ResolvedUniform", error);
            throw new RuntimeException(error);
        }
        return type;
    }

    /**
     * offset is the uniform location in the program currently in use. Each call uploads one
     * element (count 1), with matrices untransposed and arrays read from index 0.
     */
    public void applyUniform(int offset) {
        switch (this.type) {
            case INT:
                GLES20.glUniform1i(offset, this.intValue);
                return;
            case FLOAT:
                GLES20.glUniform1f(offset, this.floatValue);
                return;
            case MAT2:
                GLES20.glUniformMatrix2fv(offset, 1, false, this.floatValues, 0);
                return;
            case MAT3:
                GLES20.glUniformMatrix3fv(offset, 1, false, this.floatValues, 0);
                return;
            case MAT4:
                GLES20.glUniformMatrix4fv(offset, 1, false, this.floatValues, 0);
                return;
            case VEC2:
                GLES20.glUniform2fv(offset, 1, this.floatValues, 0);
                return;
            case VEC3:
                GLES20.glUniform3fv(offset, 1, this.floatValues, 0);
                return;
            case VEC4:
                GLES20.glUniform4fv(offset, 1, this.floatValues, 0);
                return;
            case IVEC2:
                GLES20.glUniform2iv(offset, 1, this.intValues, 0);
                return;
            case IVEC3:
                GLES20.glUniform3iv(offset, 1, this.intValues, 0);
                return;
            case IVEC4:
                GLES20.glUniform4iv(offset, 1, this.intValues, 0);
                return;
            default:
                return;
        }
    }

    void setOwner(ShaderUniformBinder.GlCommand owner) {
        this.owner = owner;
    }

    ShaderUniformBinder.GlCommand getOwner() {
        return this.owner;
    }

    String getStringValue() {
        return this.stringValue;
    }
}
