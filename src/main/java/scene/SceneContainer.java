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
    private ImmutableMap children;
    private List pending;
    private final SceneObjectProvider provider;
    private final Map objectsByName;
    private final Vector objects;

    public SceneContainer(LuaScriptRunner luaState, SceneObjectProvider provider) {
        this.provider = provider;
        this.pending = new Vector(5);
        this.objectsByName = new HashMap();
        this.objects = new Vector();
        load(luaState);
    }

    private SceneObject getCurrentScene() {
        return this.provider.getObject();
    }

    // Maps every object to the list of objects that are placed relative to it.
    private Map buildChildMap(Vector objects2) {
        Map ret = new HashMap(objects2.size());
        Iterator it = objects2.iterator();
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

    private ImmutableMap freezeChildMap(Map children2) {
        ImmutableMap.Builder b = new ImmutableMap.Builder();
        for (Map.Entry e : (Set<Map.Entry>) children2.entrySet()) {
            SceneObject ref = (SceneObject) e.getKey();
            ImmutableList.Builder children3 = new ImmutableList.Builder<>();
            for (SceneObject child : (List<SceneObject>) e.getValue()) {
                children3 = children3.add(child);
            }
            b = b.put(ref, children3.build());
        }
        return b.build();
    }

    private String[] getNames() {
        return (String[]) this.objectsByName.keySet().toArray(new String[0]);
    }

    private static void markChildrenDirty(SceneObject root, ImmutableMap children2) {
        if (root.isDirty()) {
            Iterator it = ((ImmutableList) children2.get(root)).iterator();
            while (it.hasNext()) {
                SceneObject child = (SceneObject) it.next();
                if (!child.isDirty()) {
                    child.markDirty();
                    markChildrenDirty(child, children2);
                }
            }
        }
    }

    private void load(LuaScriptRunner state) {
        if (state.isTable(state, "current.scene.objects")) {
            for (int i = 1; i <= state.getArrayLength(state, "current.scene.objects"); i++) {
                String v = "current.scene.objects[" + i + "]";
                Checks.check(state.isTable(state, v));
                SceneObject game = getCurrentScene();
                game.load(v, i);
                this.objectsByName.put(game.getName(), game);
                this.objects.add(game);
            }
            for (int i2 = 0; i2 < size(); i2++) {
                ((SceneLinkable) getObject(i2)).resolve(this);
            }
            this.children = freezeChildMap(buildChildMap(this.objects));
            return;
        }
        throw new RuntimeException("Missing scene configuration!");
    }

    private List childList(SceneObject parent, Map children2) {
        List<SceneObject> list;
        if (!children2.containsKey(parent)) {
            list = new Vector<>(1);
            children2.put(parent, list);
        } else {
            list = (List) children2.get(parent);
        }
        return list;
    }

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

    public SceneObject findObject(int id, boolean allowNegative) {
        SceneObject obj = null;
        int index = id - 1;
        if (index >= 0 && index < this.objects.size()) {
            obj = (SceneObject) this.objects.get(index);
        }
        if (allowNegative || obj != null) {
            return obj;
        }
        throw new IllegalStateException("The object with id " + id + " is not present");
    }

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

    public void updateAll() {
        for (int i = 0; i < size(); i++) {
            markChildrenDirty(getObject(i), this.children);
        }
        for (int i2 = 0; i2 < size(); i2++) {
            getObject(i2).update();
        }
    }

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
