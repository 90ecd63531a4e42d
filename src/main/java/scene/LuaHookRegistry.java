/*
 * Builds a fixed map from hook phase to LuaScriptHook out of one Lua value taken from an object's
 * action table. The value is either a string, or a table keyed by phase names such as pre_native.
 * Each Lua read is made while holding the lock passed in, which LuaSceneObject supplies as its
 * shared LuaScriptRunner. After construction the map is immutable, so getHook needs no locking.
 */
package scene;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;

import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaValue;

import util.Checks;

public class LuaHookRegistry implements HookLookup {
    /**
     * Holds only the phases that had a string or function value; phases with other values have no
     * entry.
     */
    private final ImmutableMap hooks;

    public LuaHookRegistry(Object lock, LuaValue hook) {
        HashMap hashMap = new HashMap(HookPhase.values().length);
        boolean isstring;
        synchronized (lock) {
            isstring = hook.isstring();
        }
        if (isstring) {
            // a plain string configures only the native phase
            synchronized (lock) {
                hashMap.put(HookPhase.NATIVE, new LuaScriptHook(hook.toString()));
            }
        } else {
            synchronized (lock) {
                Checks.check(hook.istable());
            }
            // A table may set any subset of the three phases, so {native = "x", post_native = f}
            // yields two entries and PRE_NATIVE stays empty.
            for (HookPhase hookPhase : HookPhase.values()) {
                LuaValue value;
                synchronized (lock) {
                    value = hook.get(hookPhase.getKey());
                    isstring = value.isstring();
                }
                if (isstring) {
                    synchronized (lock) {
                        hashMap.put(hookPhase, new LuaScriptHook(value.toString()));
                    }
                } else {
                    boolean isfunction;
                    synchronized (lock) {
                        isfunction = value.isfunction();
                    }
                    // Values that are neither strings nor functions, nil included, are skipped
                    // without error.
                    if (isfunction) {
                        hashMap.put(hookPhase, new LuaScriptHook((LuaFunction) value));
                    }
                }
            }
        }
        this.hooks = ImmutableMap.copyOf(hashMap);
    }

    /**
     * Returns absent for any phase that had no usable value when the registry was built.
     */
    public Optional getHook(HookPhase hookPhase) {
        if (this.hooks.containsKey(hookPhase)) {
            return Optional.of((ScriptHook) this.hooks.get(hookPhase));
        }
        return Optional.absent();
    }
}
