package scene;

import com.google.common.base.Optional;

// The values a LuaSceneObject read from its table; null until read, all dropped when the table is marked dirty.
class ObjectCache {
    Optional<Boolean> visible;
    Optional debugModel;
    Optional position;
    Optional scale;
    Optional hooks;
    Optional matrix;
    Optional openglModel;
    Optional name;
    Optional orientation;

    void reset() {
        visible = null;
        debugModel = null;
        position = null;
        scale = null;
        hooks = null;
        matrix = null;
        openglModel = null;
        name = null;
        orientation = null;
    }
}
