/*
 * Callback for a scene object reported with integer x and y values.
 */
package app.core;

import scene.SceneObject;

public interface DragListener {
    void onInFocus(SceneObject obj, int x, int y);
    void onFocusChanged(SceneObject obj, int x, int y);
}
