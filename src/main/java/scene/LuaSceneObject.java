/*
 * Binds one Lua table from the scene script to a scene node and serves its settings to the
 * renderer. load() attaches the table by its global path and a positive id, and resolve() links
 * the optional relativeto parent. The getters then read position, scale, orientation, model names
 * and action hooks on first use and keep them in a per-object cache. Lua reads and writes are made
 * while holding the shared LuaScriptRunner as a lock. The model matrix combines position,
 * quaternion orientation and scale and is then premultiplied by the parent's matrix. A set dirty
 * flag in the table makes update() reset the cache, so later reads fetch fresh values.
 */
package scene;

import android.opengl.Matrix;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

import util.Checks;
import it.tornevia.apps.cardboardcinema.opengl.Program;
import it.tornevia.apps.cardboardcinema.opengl.ProgramRegistry;
import it.tornevia.apps.cardboardcinema.opengl.ShaderUniformBinder;
import it.tornevia.lua.LuaScriptRunner;

public class LuaSceneObject implements SceneLinkable, SceneObject {
    /**
     * Holds lazily read values as Optional fields. A null field means the value has not been read
     * yet, and each getter checks this before going to Lua.
     */
    private final ObjectCache cache;
    /**
     * Set once by bindDebugModel. It stays null when no debug model name exists, which makes
     * drawDebugModel do nothing.
     */
    private Program debugModel = null;
    /**
     * Null until load succeeds, and checkConfigured uses this to reject calls on an unloaded
     * object. Ids start at 1, matching the Lua array position.
     */
    private Integer id;
    private final LuaScriptRunner luaState;
    /**
     * Null for a root object; otherwise the object named by relativeto, set by resolveParent.
     */
    private SceneObject parent;
    private boolean resolved = false;
    /**
     * Scratch 3x3 rotation that computeMatrix overwrites on each call, so no new matrix is
     * allocated per call.
     */
    private final float[][] rotation = {new float[]{0.0f, 0.0f, 0.0f}, new float[]{0.0f, 0.0f, 0.0f}, new float[]{0.0f, 0.0f, 0.0f}};
    private LuaTable table;
    /**
     * Set once by bindOpenglModel; draw refuses to run while it is null.
     */
    private Program openglModel;

    public LuaSceneObject(LuaScriptRunner runner) {
        this.luaState = runner;
        this.cache = new ObjectCache();
    }

    /**
     * Follows Lua truthiness: only nil and false give false, so a dirty value of 0 or "no" still
     * counts as set.
     */
    private boolean toBoolean(LuaValue value) {
        boolean z;
        synchronized (this.luaState) {
            if (value.isnil() || !value.toboolean()) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }

    /**
     * Marks the object resolved on success, which makes later resolve() calls return at once. An
     * unknown parent name throws instead and leaves resolved false.
     */
    private void resolveParent(SceneContainer container) {
        synchronized (this.luaState) {
            LuaValue rel = this.table.get("relativeto");
            // Without relativeto the object is a root and keeps a null parent.
            if (rel.isnil()) {
                this.resolved = true;
                return;
            }
            String name = rel.toString();
            // The parent may appear later in the Lua array, because SceneContainer registers every
            // object by name before any resolve call.
            if (container.hasObject(name)) {
                this.parent = container.getObjectByName(name);
                this.resolved = true;
            } else {
                throw new SceneObjectException("Missing parent '" + name + "' for object " + getName());
            }
        }
    }

    // Converts the quaternion (w, x, y, z) into a normalized 3x3 rotation matrix.
    private void computeRotation(float[] inputRot, float[][] outputRot) {
        // Input order is w, x, y, z, as the identity {1, 0, 0, 0} from defaultOrientation shows.
        float q0 = inputRot[0];
        float q1 = inputRot[1];
        float q2 = inputRot[2];
        float q3 = inputRot[3];
        // The result is divided by the squared norm, so the input need not be unit length. For (2,
        // 0, 0, 0), squareDistance is 4, the diagonal entries are 4/4 = 1 and all others are 0,
        // the same identity as (1, 0, 0, 0).
        float squareDistance = (q1 * q1) + (q2 * q2) + (q3 * q3) + (q0 * q0);
        float invSquareDistance = 1.0f / squareDistance;
        outputRot[0][0] = (((q1 * q1) - (q2 * q2)) - (q3 * q3) + (q0 * q0)) * invSquareDistance;
        outputRot[1][1] = (((-(q1 * q1)) + (q2 * q2)) - (q3 * q3) + (q0 * q0)) * invSquareDistance;
        outputRot[2][2] = (((-(q1 * q1)) - (q2 * q2)) + (q3 * q3) + (q0 * q0)) * invSquareDistance;
        outputRot[0][1] = ((q1 * q2) + (q0 * q3)) * 2.0f * invSquareDistance;
        outputRot[1][0] = ((q1 * q2) - (q0 * q3)) * 2.0f * invSquareDistance;
        outputRot[0][2] = ((q1 * q3) - (q0 * q2)) * 2.0f * invSquareDistance;
        outputRot[2][0] = ((q1 * q3) + (q0 * q2)) * 2.0f * invSquareDistance;
        outputRot[1][2] = ((q2 * q3) + (q0 * q1)) * 2.0f * invSquareDistance;
        outputRot[2][1] = ((q2 * q3) - (q0 * q1)) * 2.0f * invSquareDistance;
    }

    /**
     * Callers must hold the luaState lock, as isVisible does. A nil field counts as visible, so
     * the object is hidden only when visible is false.
     */
    private boolean computeVisible() {
        Optional<Boolean> visible = this.cache.visible;
        if (visible == null) {
            LuaValue luaValue = this.table.get("visible");
            if (luaValue.isnil() || luaValue.toboolean()) {
                visible = Optional.of(Boolean.TRUE);
            } else {
                visible = Optional.of(Boolean.FALSE);
            }
            this.cache.visible = visible;
        }
        return visible.get().booleanValue();
    }

    /**
     * id is set only by a successful load, so this guards every getter that reads the table.
     */
    private void checkConfigured() {
        if (this.id == null) {
            throw new IllegalStateException("using an unconfigured object");
        }
    }

    private LuaValue getDirtyValue() {
        synchronized (this.luaState) {
            return this.table.get("dirty");
        }
    }

    /**
     * Returns absent rather than an empty map when no event key is set. getHooks relies on this in
     * its size check.
     */
    private Optional collectHooks(LuaTable actionMap) {
        HashMap hashMap = new HashMap(3);
        for (FocusEvent event : FocusEvent.values()) {
            Optional hook = loadHook(actionMap, event);
            if (hook.isPresent()) {
                hashMap.put(event, (HookLookup) hook.get());
            }
        }
        if (hashMap.size() > 0) {
            return Optional.of(ImmutableMap.copyOf(hashMap));
        }
        return Optional.absent();
    }

    /**
     * Reads position, orientation and scale through their cached getters, so the matrix reflects
     * the current cache contents.
     */
    private float[] computeMatrix() {
        float[] out = new float[16];
        float[] position = getPosition();
        computeRotation(getOrientation(), this.rotation);
        // Row 1 of the rotation serves as the up vector and row 2 as the viewing direction; the
        // eye sits at the negated position.
        float[] u = this.rotation[1];
        float[] v = this.rotation[2];
        Matrix.setLookAtM(out, 0, -position[0], -position[1], -position[2], (-position[0]) + v[0], (-position[1]) + v[1], (-position[2]) + v[2], u[0], u[1], u[2]);
        // In android.opengl.Matrix's column-major layout, entries 0–3, 4–7 and 8–11 are the first
        // three columns and are scaled by x, y and z. With scale (2, 1, 1), only entries 0–3
        // double.
        float[] scale = getScale();
        out[0] = out[0] * scale[0];
        out[1] = out[1] * scale[0];
        out[2] = out[2] * scale[0];
        out[3] = out[3] * scale[0];
        out[4] = out[4] * scale[1];
        out[5] = out[5] * scale[1];
        out[6] = out[6] * scale[1];
        out[7] = out[7] * scale[1];
        out[8] = out[8] * scale[2];
        out[9] = out[9] * scale[2];
        out[10] = out[10] * scale[2];
        out[11] = out[11] * scale[2];
        if (getParent() == null) {
            return out;
        }
        // The parent's getMatrix already includes its own parent, so this chains transforms up to
        // the root. It uses the parent's cached matrix, which is why dirtiness is pushed down to
        // children.
        float[] model = new float[16];
        Matrix.multiplyMM(model, 0, getParent().getMatrix(), 0, out, 0);
        return model;
    }

    /**
     * A null or absent hook map means no hooks; otherwise this returns the phase lookup stored for
     * the event, if any.
     */
    public static Optional getHookProvider(SceneObject ref, FocusEvent focusEvent) {
        Optional scriptHook = ref.getHooks();
        if (scriptHook == null || !scriptHook.isPresent()) {
            return Optional.absent();
        }
        ImmutableMap map = (ImmutableMap) scriptHook.get();
        if (map.containsKey(focusEvent)) {
            return Optional.of((HookLookup) map.get(focusEvent));
        }
        return Optional.absent();
    }

    /**
     * With action = {trigger = "x"}, only NATIVE is registered for TRIGGER. TRIGGER with NATIVE
     * therefore yields the hook, while TRIGGER with PRE_NATIVE is absent.
     */
    public static Optional getScriptHook(SceneObject ref, FocusEvent focusEvent, HookPhase hookPhase) {
        Optional hookProvider = getHookProvider(ref, focusEvent);
        if (hookProvider.isPresent()) {
            return ((HookLookup) hookProvider.get()).getHook(hookPhase);
        }
        return Optional.absent();
    }

    /**
     * A nil entry means the event has no hook. Any other value is handed to LuaHookRegistry, which
     * accepts strings and otherwise requires a table.
     */
    private Optional loadHook(LuaTable actionMap, FocusEvent event) {
        boolean isnil;
        LuaValue value = LuaValue.NIL;
        synchronized (this.luaState) {
            isnil = (value = actionMap.get(event.getKey())).isnil();
        }
        if (isnil) {
            return Optional.absent();
        }
        return Optional.of(new LuaHookRegistry(this.luaState, value));
    }

    private static LuaValue getAction(LuaTable obj) {
        return obj.get("action");
    }

    /**
     * Each default helper returns a new array, so one object's cached arrays never share storage
     * with another's.
     */
    private static float[] defaultOrientation() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f};
    }

    private static float[] defaultPosition() {
        return new float[]{0.0f, 0.0f, 0.0f};
    }

    private static float[] defaultScale() {
        return new float[]{1.0f, 1.0f, 1.0f};
    }

    /**
     * The object's own debugmodel field takes precedence over the global one. The result,
     * including absence, is cached until the next reset.
     */
    private Optional getDebugModel() {
        checkConfigured();
        Optional debugmodel = this.cache.debugModel;
        if (debugmodel == null) {
            synchronized (this.luaState) {
                LuaValue v = this.table.get("debugmodel");
                if (v.isnil()) {
                    // fall back to the global debug model
                    v = this.luaState.getValue(this.luaState, "debugmodel");
                }
                if (v.isnil()) {
                    debugmodel = Optional.absent();
                } else {
                    String str = v.toString();
                    debugmodel = Optional.of(str);
                }
            }
            this.cache.debugModel = debugmodel;
        }
        return debugmodel;
    }

    /**
     * A missing field gives the origin. The cached array itself is returned, so writing into it
     * changes what later calls and computeMatrix see until the cache is reset.
     */
    public float[] getPosition() {
        checkConfigured();
        Optional position = this.cache.position;
        if (position == null) {
            synchronized (this.luaState) {
                LuaValue table = this.table.get("position");
                if (table != LuaValue.NIL) {
                    position = Optional.of(LuaScriptRunner.toFloatArray(this.luaState, (LuaTable) table, "position", false));
                } else {
                    position = Optional.of(defaultPosition());
                }
            }
            this.cache.position = position;
        }
        return (float[]) position.get();
    }

    /**
     * A missing field gives unit scale {1, 1, 1}. Like getPosition, it returns the cached array
     * itself.
     */
    public float[] getScale() {
        checkConfigured();
        Optional scale = this.cache.scale;
        if (scale == null) {
            synchronized (this.luaState) {
                LuaValue table = this.table.get("scale");
                if (table != LuaValue.NIL) {
                    scale = Optional.of(LuaScriptRunner.toFloatArray(this.luaState, (LuaTable) table, "scale", false));
                } else {
                    scale = Optional.of(defaultScale());
                }
            }
            this.cache.scale = scale;
        }
        return (float[]) scale.get();
    }

    /**
     * bindOpenglModel must have found a program first; otherwise the not-null check fails.
     */
    public void draw() {
        Checks.checkNotNull("The opengl object has not been dereferenced!", this.openglModel);
        this.openglModel.use();
    }

    public void drawDebugModel() {
        Program model = this.debugModel;
        if (model != null) {
            model.use();
        }
    }

    /**
     * Safe to call repeatedly; after one successful link it returns at once.
     */
    public void resolve(SceneContainer container) {
        if (this.resolved) {
            return;
        }
        resolveParent(container);
    }

    /**
     * Builds and caches the map from focus events to phase lookups out of the action field. An
     * action value that is not a table fails the Checks.check.
     */
    public Optional getHooks() {
        boolean isnil;
        LuaValue luaValue;
        Optional hooks = this.cache.hooks;
        if (hooks == null) {
            synchronized (this.luaState) {
                luaValue = getAction(this.table);
                isnil = luaValue.isnil();
            }
            if (isnil) {
                hooks = Optional.absent();
            } else {
                synchronized (this.luaState) {
                    Checks.check(luaValue.istable());
                }
                hooks = collectHooks((LuaTable) luaValue);
            }
            // A present map is never empty, so callers can treat presence as having at least one
            // hook.
            Checks.check(!hooks.isPresent() || ((ImmutableMap) hooks.get()).size() > 0);
            this.cache.hooks = hooks;
        }
        return hooks;
    }

    /**
     * The flag lives in the Lua table itself. isDirty, update and SceneContainer.markChildrenDirty
     * all read it from there.
     */
    public void markDirty() {
        synchronized (this.luaState) {
            this.table.set("dirty", LuaValue.TRUE);
        }
    }

    /**
     * Computed once and then served from the cache until update() resets it.
     */
    public float[] getMatrix() {
        checkConfigured();
        Optional optional = this.cache.matrix;
        if (optional == null) {
            optional = Optional.of(computeMatrix());
            this.cache.matrix = optional;
        }
        return (float[]) optional.get();
    }

    public Optional getOpenglModel() {
        checkConfigured();
        Optional openglmodel = this.cache.openglModel;
        if (openglmodel == null) {
            synchronized (this.luaState) {
                LuaValue v = this.table.get("openglmodel");
                if (v.isnil()) {
                    openglmodel = Optional.absent();
                } else {
                    String str = v.toString();
                    openglmodel = Optional.of(str);
                }
            }
            this.cache.openglModel = openglmodel;
        }
        return openglmodel;
    }

    /**
     * Has no checkConfigured guard. Before load, unboxing the null id throws NullPointerException.
     */
    public int getId() {
        return this.id;
    }

    /**
     * Read once and cached; SceneContainer keys its name map by this value, and resolveParent uses
     * it in error messages.
     */
    public String getName() {
        checkConfigured();
        Optional optional = this.cache.name;
        if (optional == null) {
            synchronized (this.luaState) {
                optional = Optional.of(this.table.get("name").toString());
            }
            this.cache.name = optional;
        }
        return (String) optional.get();
    }

    public SceneObject getParent() {
        checkConfigured();
        return this.parent;
    }

    /**
     * The cache is reset only when the flag is set, so a script change to the table is seen only
     * after markDirty or dirty = true. Clearing the flag afterwards stops the next update from
     * resetting again.
     */
    public void update() {
        if (toBoolean(getDirtyValue())) {
            this.cache.reset();
            synchronized (this.luaState) {
                this.table.set("dirty", LuaValue.NIL);
            }
        }
    }

    public boolean isDirty() {
        return toBoolean(getDirtyValue());
    }

    /**
     * Active only when it has both an opengl model name and at least one focus hook.
     */
    public boolean isActive() {
        if (!getOpenglModel().isPresent() || !getHooks().isPresent()) {
            return false;
        }
        return true;
    }

    public boolean isVisible() {
        boolean a;
        synchronized (this.luaState) {
            a = computeVisible();
        }
        return a;
    }

    /**
     * tableName is a Lua global path such as current.scene.objects[2]. sceneIndex becomes the id
     * and must be positive.
     */
    public void load(String tableName, int sceneIndex) {
        boolean istable;
        if (tableName != null) {
            synchronized (this.luaState) {
                LuaValue value = this.luaState.getValue(this.luaState, tableName);
                istable = value.istable();
                // On a non-table value the table field is null and id stays unset, so the object
                // remains unconfigured when the exception is thrown.
                this.table = istable ? (LuaTable) value : null;
            }
            if (istable) {
                this.id = Integer.valueOf(sceneIndex);
                Checks.check(this.id.intValue() > 0);
                return;
            }
            throw new SceneObjectException("scene object '" + tableName + "' not found (or not a table)");
        }
        throw new SceneObjectException("the name of the scene must not be null!");
    }

    /**
     * Resolves the program by name only once; later calls return early because debugModel is
     * already set. The binder is attached after the lock is released.
     */
    public void bindDebugModel(ShaderUniformBinder binder, ProgramRegistry programs) {
        Program model;
        synchronized (this.luaState) {
            if (!getDebugModel().isPresent()) {
                return;
            }
            if (this.debugModel != null) {
                return;
            }
            model = this.debugModel = programs.getProgram((String) getDebugModel().orNull());
        }
        model.setUniformBinder(binder);
    }

    /**
     * Same once-only binding as bindDebugModel, but for the model that draw uses.
     */
    public void bindOpenglModel(ShaderUniformBinder binder, ProgramRegistry programs) {
        Program model;
        synchronized (this.luaState) {
            if (!getOpenglModel().isPresent()) {
                return;
            }
            if (this.openglModel != null) {
                return;
            }
            model = this.openglModel = programs.getProgram((String) getOpenglModel().orNull());
        }
        model.setUniformBinder(binder);
    }

    /**
     * A missing field gives the identity quaternion {1, 0, 0, 0}, read in w, x, y, z order by
     * computeRotation.
     */
    public float[] getOrientation() {
        checkConfigured();
        Optional optional = this.cache.orientation;
        if (optional == null) {
            synchronized (this.luaState) {
                LuaValue table = this.table.get("orientation");
                if (table != LuaValue.NIL) {
                    optional = Optional.of(LuaScriptRunner.toFloatArray(this.luaState, (LuaTable) table, "orientation", false));
                } else {
                    optional = Optional.of(defaultOrientation());
                }
            }
            this.cache.orientation = optional;
        }
        return (float[]) optional.get();
    }
}
