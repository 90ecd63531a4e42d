/*
 * Base activity that creates a Lua script runner through LuaConfigLoader in onCreate, checks that
 * the runner is not null, and exposes it to subclasses and other callers until onDestroy clears
 * it.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import util.Checks;
import it.tornevia.apps.cardboardcinema.LuaConfigLoader;
import it.tornevia.lua.LuaScriptRunner;

public abstract class BaseLuaActivity extends Activity {
    private LuaScriptRunner luaState;

    /**
     * Returns null before onCreate has run and after onDestroy.
     */
    public LuaScriptRunner getLuaState() { return luaState; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        luaState = LuaConfigLoader.create(this);
        Checks.checkNotNull(luaState);
    }

    @Override
    protected void onDestroy() {
        luaState = null;
        super.onDestroy();
    }
}
