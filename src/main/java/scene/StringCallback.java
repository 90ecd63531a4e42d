/*
 * Receives one string; LuaScriptHook's implementation turns null into Lua nil.
 */
package scene;

public interface StringCallback {
    void accept(String str);
}
