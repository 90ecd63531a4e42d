/*
 * Immutable float triple whose package-private fields Rotation.setAxisAngle reads directly.
 */
package vectors;

public class Vector3 {
    final float x;
    final float y;
    final float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
