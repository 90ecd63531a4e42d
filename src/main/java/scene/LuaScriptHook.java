/*
 * Wraps one hook value from a Lua hook table, holding either a Lua function or a plain string;
 * each constructor sets exactly one of the two. Callers ask for the callback form or the string
 * form, and the other comes back absent.
 */
package scene;

import com.google.common.base.Optional;

import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaValue;

class LuaScriptHook implements ScriptHook {
    private final LuaFunction function;
    private final String string;

    LuaScriptHook(LuaFunction function) {
        this.function = function;
        this.string = null;
    }

    LuaScriptHook(String string) {
        this.function = null;
        this.string = string;
    }

    /**
     * Static accessor used by the anonymous callback to reach the enclosing hook's function.
     */
    static LuaFunction getFunction(LuaScriptHook luaScriptHook) {
        return luaScriptHook.function;
    }
    /**
     * Absent for string hooks. For function hooks, the callback converts its argument to a Lua
     * string, or to nil when null, and calls the function with that single argument.
     */
    public Optional getCallback() {
        if (this.function == null) {
            return Optional.absent();
        }
        return Optional.of(new StringCallback() {
            public void accept(String str) {
                LuaValue valueOf;
                if (str != null) {
                    valueOf = LuaString.valueOf(str);
                } else {
                    valueOf = LuaValue.NIL;
                }
                LuaScriptHook.getFunction(LuaScriptHook.this).call(valueOf);
            }
        });
    }

    /**
     * Absent for function hooks.
     */
    public Optional getStringValue() {
        String str = this.string;
        return str != null ? Optional.of(str) : Optional.absent();
    }
}
