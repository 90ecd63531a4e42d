/*
 * Contract for a scene node: loaded from a Lua table path with a 1-based id, offering transform,
 * model name, hooks, visibility, a dirty flag and drawing. SceneObjectException reports
 * configuration errors.
 */
package scene;

import com.google.common.base.Optional;

public interface SceneObject {
    Optional getHooks();

    int getId();

    Optional getOpenglModel();

    SceneObject getParent();

    void draw();

    void drawDebugModel();

    boolean isActive();

    boolean isDirty();

    boolean isVisible();

    float[] getMatrix();

    String getName();

    void load(String str, int i);

    void markDirty();

    void update();

    class SceneObjectException extends RuntimeException {
        SceneObjectException(String msg) {
            super(msg);
        }
    }
}
