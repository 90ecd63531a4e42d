/*
 * Converts pitch, yaw and roll in radians into a rotation quaternion; normalize rescales a
 * quaternion to unit length in place.
 */
package geometry;

// A quaternion (x, y, z, w) built from Euler angles in radians.
public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w;

    public static Quaternion fromEulerAngles(float pitch, float yaw, float roll) {
        double cp = Math.cos(pitch / 2), sp = Math.sin(pitch / 2);
        double cy = Math.cos(yaw / 2), sy = Math.sin(yaw / 2);
        double cr = Math.cos(roll / 2), sr = Math.sin(roll / 2);
        Quaternion q = new Quaternion();
        // Pitch feeds x, yaw y and roll z. All zero angles give (0, 0, 0, 1); yaw π alone gives cy
        // 0 and sy 1, hence (0, 1, 0, 0).
        q.w = (float) (cy * cp * cr + sy * sp * sr);
        q.x = (float) (cy * sp * cr + sy * cp * sr);
        q.y = (float) (sy * cp * cr - cy * sp * sr);
        q.z = (float) (cy * cp * sr - sy * sp * cr);
        return q;
    }

    public static void normalize(Quaternion q) {
        float length = (float) Math.sqrt(q.x * q.x + q.y * q.y + q.z * q.z + q.w * q.w);
        // A zero quaternion is left as it is rather than divided by zero; (0, 0, 0, 2) becomes (0,
        // 0, 0, 1).
        if (length > 0f) {
            q.x /= length;
            q.y /= length;
            q.z /= length;
            q.w /= length;
        }
    }
}
