package app.core;

import scene.SceneObject;

public interface DragListener {
    void onDragStart(SceneObject obj, int action, int pointerCount);
    void onDragEnd(SceneObject obj, int action, int pointerCount);
}
