/*
 * Holds a rotation as four float components that start as the identity (w = 1, x = y = z = 0);
 * setAxisAngle overwrites all four, while the setters change single components without
 * renormalising.
 */
package vectors;

// A rotation as a unit quaternion (w, x, y, z).
public class Rotation {
    private float w = 1f;
    private float x;
    private float y;
    private float z;

    public void setAxisAngle(Vector3 axis, float degrees) {
        // Quaternions use half the angle: 90 degrees gives w = cos(pi/4) ≈ 0.707.
        double half = Math.toRadians(degrees) / 2.0;
        float length = (float) Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        // Dividing by the axis length normalises it; a zero-length axis gives NaN or infinite
        // components.
        float s = (float) Math.sin(half) / length;
        w = (float) Math.cos(half);
        x = axis.x * s;
        y = axis.y * s;
        z = axis.z * s;
    }

    public float getW() {
        return w;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public void setW(float w) {
        this.w = w;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setZ(float z) {
        this.z = z;
    }
}
