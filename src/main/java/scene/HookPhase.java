/*
 * Phases a hook can run in, each paired with its key in a Lua hook table.
 */
package scene;

public enum HookPhase {
    PRE_NATIVE("pre_native"),
    NATIVE("native"),
    POST_NATIVE("post_native");
    private final String luaName;

    private HookPhase(String key) {
        this.luaName = key;
    }

    public String getKey() {
        return this.luaName;
    }
}
