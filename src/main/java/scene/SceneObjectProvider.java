/*
 * Source that SceneContainer calls once per Lua scene entry to obtain an object.
 */
package scene;

public interface SceneObjectProvider{
    SceneObject getObject();
}
