/*
 * Lets SceneContainer link an object to others once all objects are loaded.
 */
package scene;

interface SceneLinkable {
    void resolve(SceneContainer sceneContainer);
}
