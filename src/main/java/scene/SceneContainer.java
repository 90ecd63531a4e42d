/*
 * Loads every scene object listed in the Lua array current.scene.objects, indexes the objects by
 * position and by name, and links each to its relativeto parent. It then freezes a map from each
 * object to its direct children. updateAll uses that map to push dirty flags down the hierarchy
 * before letting each object refresh its cache. A separate synchronized queue lets other threads
 * post Runnables, which a consumer takes in batches through drainPending.
 */
package scene;

import app.core.Logger;
import util.Checks;
import it.tornevia.lua.LuaScriptRunner;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class SceneContainer {
    /**
     * Every loaded object is a key, leaves included with an empty list, so lookups in
     * markChildrenDirty never return null.
     */
    private ImmutableMap children;
    /**
     * Guarded by this object's monitor through post and drainPending. On a drain the list is
     * replaced rather than cleared, so the caller owns the returned list.
     */
    private List pending;
    private final SceneObjectProvider provider;
    /**
     * With duplicate names, the later object replaces the earlier one here, though both stay in
     * objects.
     */
    private final Map objectsByName;
    /**
     * Position i holds the object whose id is i + 1.
     */
    private final Vector objects;

    public SceneContainer(LuaScriptRunner luaState, SceneObjectProvider provider) {
        this.provider = provider;
        this.pending = new Vector(5);
        this.objectsByName = new HashMap();
        this.objects = new Vector();
        load(luaState);
    }

    private SceneObject createObject() {
        return this.provider.getObject();
    }

    // Maps every object to the list of objects that are placed relative to it.
    private Map buildChildMap(Vector sceneObjects) {
        // Each object gets a list before it is added to its parent's list. For A as a root and B
        // relative to A, the result is {A: [B], B: []}.
        Map ret = new HashMap(sceneObjects.size());
        Iterator it = sceneObjects.iterator();
        while (it.hasNext()) {
            SceneObject o = (SceneObject) it.next();
            childList(o, ret);
            SceneObject p = o.getParent();
            if (p != null) {
                childList(p, ret).add(o);
            }
        }
        Logger.debug("it.tornevia.apps.cardboardcinema.scene.SceneContainer", "Missing check for cycles in the scene graph!");
        return ret;
    }

    /**
     * Copies each mutable list into an ImmutableList, so the hierarchy cannot change after load.
     */
    private ImmutableMap freezeChildMap(Map childMap) {
        ImmutableMap.Builder b = new ImmutableMap.Builder();
        for (Map.Entry e : (Set<Map.Entry>) childMap.entrySet()) {
            SceneObject ref = (SceneObject) e.getKey();
            ImmutableList.Builder childrenBuilder = new ImmutableList.Builder<>();
            for (SceneObject child : (List<SceneObject>) e.getValue()) {
                childrenBuilder = childrenBuilder.add(child);
            }
            b = b.put(ref, childrenBuilder.build());
        }
        return b.build();
    }

    /**
     * Used only to report the object count in a debug message.
     */
    private String[] getNames() {
        return (String[]) this.objectsByName.keySet().toArray(new String[0]);
    }

    /**
     * Descends only into children that were not already dirty, so each clean child is marked once.
     * Already dirty children are covered when updateAll reaches them as roots. If A is dirty, with
     * B its child and C B's child, B is marked, and the recursion then marks C.
     */
    private static void markChildrenDirty(SceneObject root, ImmutableMap childMap) {
        if (root.isDirty()) {
            Iterator it = ((ImmutableList) childMap.get(root)).iterator();
            while (it.hasNext()) {
                SceneObject child = (SceneObject) it.next();
                if (!child.isDirty()) {
                    child.markDirty();
                    markChildrenDirty(child, childMap);
                }
            }
        }
    }

    private void load(LuaScriptRunner state) {
        // Lua arrays start at 1, so object i gets the path current.scene.objects[i] and id i.
        if (state.isTable(state, "current.scene.objects")) {
            for (int i = 1; i <= state.getArrayLength(state, "current.scene.objects"); i++) {
                String v = "current.scene.objects[" + i + "]";
                Checks.check(state.isTable(state, v));
                SceneObject object = createObject();
                object.load(v, i);
                this.objectsByName.put(object.getName(), object);
                this.objects.add(object);
            }
            // Parents are linked only after every object is registered, so relativeto may name an
            // object that appears later in the array.
            for (int i = 0; i < size(); i++) {
                ((SceneLinkable) getObject(i)).resolve(this);
            }
            // Built last because the child lists depend on the parents set during resolve.
            this.children = freezeChildMap(buildChildMap(this.objects));
            return;
        }
        throw new RuntimeException("Missing scene configuration!");
    }

    /**
     * Returns the existing list for parent, or creates, stores and returns an empty one.
     */
    private List childList(SceneObject parent, Map childMap) {
        List<SceneObject> list;
        if (!childMap.containsKey(parent)) {
            list = new Vector<>(1);
            childMap.put(parent, list);
        } else {
            list = (List) childMap.get(parent);
        }
        return list;
    }

    /**
     * Returns null rather than an empty list when nothing is queued, so callers must check for
     * null.
     */
    public synchronized List drainPending() {
        if (this.pending.size() == 0) {
            return null;
        }
        List p = this.pending;
        this.pending = new Vector(5);
        return p;
    }

    public SceneObject getObject(int index) {
        return (SceneObject) this.objects.get(index);
    }

    /**
     * Takes a 1-based id: id 3 reads index 2. An id of 0 or past the end gives null when
     * allowMissing is true, and otherwise throws IllegalStateException.
     */
    public SceneObject findObject(int id, boolean allowMissing) {
        SceneObject obj = null;
        int index = id - 1;
        if (index >= 0 && index < this.objects.size()) {
            obj = (SceneObject) this.objects.get(index);
        }
        if (allowMissing || obj != null) {
            return obj;
        }
        throw new IllegalStateException("The object with id " + id + " is not present");
    }

    /**
     * A null name throws RuntimeException and an unknown name throws IllegalStateException, so
     * callers wanting a soft check use hasObject first.
     */
    public SceneObject getObjectByName(String name) {
        if (name != null) {
            Logger.debug("it.tornevia.apps.cardboardcinema.scene.SceneContainer", "The number of objects is: " + getNames().length);
            if (this.objectsByName.containsKey(name)) {
                return (SceneObject) this.objectsByName.get(name);
            }
            throw new IllegalStateException("The object " + name + " is not present");
        }
        throw new RuntimeException("Invalid null argument");
    }

    /**
     * The two passes keep this order so that all flags are pushed down before any are cleared. In
     * a single pass, a child at index 0 whose parent is at index 1 would update before being
     * marked, so it would be marked dirty only after its update, with a stale matrix in the
     * meantime.
     */
    public void updateAll() {
        for (int i = 0; i < size(); i++) {
            markChildrenDirty(getObject(i), this.children);
        }
        for (int i = 0; i < size(); i++) {
            getObject(i).update();
        }
    }

    /**
     * Package-private and used by LuaSceneObject.resolveParent to check a parent name without
     * triggering an exception.
     */
    boolean hasObject(String name) {
        return this.objectsByName.containsKey(name);
    }

    public synchronized void post(Runnable task) {
        this.pending.add(task);
        Checks.check(this.pending.size() > 0);
    }

    public int size() {
        return this.objects.size();
    }
}
