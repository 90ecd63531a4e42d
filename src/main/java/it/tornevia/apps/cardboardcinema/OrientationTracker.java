/*
 * Turns rotations from an Android sensor-based provider into a 4x4 OpenGL rotation matrix. create
 * picks the provider from the orientation_provider setting and returns absent for the cardboard
 * value. After start, each updateFromProvider call remaps the provider's rotation through fixed
 * axis corrections and a yaw offset captured on the first update. It then writes the matrix that
 * getMatrix returns, reusing the same array each time. The Rotation objects are allocated once and
 * overwritten in place.
 */
package it.tornevia.apps.cardboardcinema;

import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.Matrix;

import com.google.common.base.Optional;

import it.tornevia.lib.configuration.InfoStorage;

import sensors.RotationVectorProvider;
import sensors.GyroscopeRotationProvider;

import vectors.Rotation;
import vectors.Vector3;

class OrientationTracker {
    private boolean firstUpdate = true;
    private float yawOffset = 0.0f;
    private Float cachedYaw = null;
    private final sensors.OrientationProvider provider;
    private Rotation referenceRotation;
    private Rotation deviceRotation;
    private Rotation inverseReference;
    private Rotation correctedRotation;
    private Rotation yawRotation;
    private Rotation finalRotation;
    private float[] matrix;

    private OrientationTracker(sensors.OrientationProvider provider) {
        this.provider = provider;
        this.initRotations();
    }

    private void initRotations() {
        this.referenceRotation = new Rotation();
        this.deviceRotation = new Rotation();
        this.inverseReference = new Rotation();
        this.correctedRotation = new Rotation();
        this.yawRotation = new Rotation();
        this.finalRotation = new Rotation();
        this.matrix = new float[16];
    }

    /**
     * Both sensor providers use the system SensorManager. An unknown setting value throws
     * IllegalStateException instead of falling back to a default.
     */
    static Optional<OrientationTracker> create(Context context, InfoStorage storage) {
        final sensors.OrientationProvider provider;
        String providerName = storage.getConfigItem("orientation_provider").getString();
        switch (providerName) {
            case "apacha1":
                provider = new RotationVectorProvider((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
                break;
            case "apacha2":
                provider = new GyroscopeRotationProvider((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
                break;
            case "cardboard":
                return Optional.absent();
            default:
                throw new IllegalStateException("Unexpected orientation_provider: " + providerName);
        }
        return Optional.of(new OrientationTracker(provider));
    }


    void updateFromProvider() {
        this.updateRotations(this.provider.getRotation());
    }

    /**
     * The provider rotation is multiplied by a 90° turn about X on the right, and a 90° turn about
     * Z is then applied on the left, remapping the sensor axes. The first call records the yaw of
     * that result. Every update then multiplies by a turn of that yaw about Y, converted from
     * radians to degrees; for example, a yaw of π/2 gives 90°.
     */
    private void updateRotations(Rotation rotation) {
        this.referenceRotation.setAxisAngle(new Vector3(1.0f, 0.0f, 0.0f), 90.0f);
        this.multiplyRotations(this.inverseReference, rotation, this.referenceRotation);
        this.deviceRotation.setAxisAngle(new Vector3(0.0f, 0.0f, 1.0f), 90.0f);
        this.multiplyRotations(this.correctedRotation, this.deviceRotation, this.inverseReference);
        if (this.firstUpdate) {
            this.firstUpdate = false;
            this.yawOffset = this.computeYaw(this.correctedRotation);
        }
        yawRotation.setAxisAngle(new Vector3(0.0f, 1.0f, 0.0f), (float) (this.yawOffset * 180.0 / Math.PI));
        multiplyRotations(this.finalRotation, this.correctedRotation, this.yawRotation);
        toMatrix(finalRotation, this.matrix);
    }


    /**
     * Once cached, the first computed yaw is returned for the tracker's whole lifetime, so the
     * offset stays fixed. w is negated before the terms are formed, and the yaw is an atan2 result
     * in radians.
     */
    private float computeYaw(Rotation rotation) {
        if (cachedYaw != null) {
            return cachedYaw;
        }
        float w = -rotation.getW();
        float x = rotation.getX();
        float y = rotation.getY();
        float z = rotation.getZ();
        float zz = z * z;
        float pitch = (float) Math.atan2((2 * (w * x + z * y)), (1 - (2 * (x * x + zz))));
        float roll = (float) Math.asin((w * z - y * x) * 2);
        float yaw = (float) Math.atan2((2 * (w * y + x * z)), (1 - (2 * (zz + y * y))));
        cachedYaw = yaw;
        return yaw;
    }

    /**
     * Hamilton product result = a × b, with x, y and z as the vector part and w as the scalar.
     * result must be a different object from a and b, because its fields are written while a and b
     * are still being read.
     */
    private void multiplyRotations(Rotation result, Rotation a, Rotation b) {
        result.setX(a.getW() * b.getX() + a.getX() * b.getW() + a.getY() * b.getZ() - a.getZ() * b.getY());
        result.setY(a.getW() * b.getY() - a.getX() * b.getZ() + a.getY() * b.getW() + a.getZ() * b.getX());
        result.setZ(a.getW() * b.getZ() + a.getX() * b.getY() - a.getY() * b.getX() + a.getZ() * b.getW());
        result.setW(a.getW() * b.getW() - a.getX() * b.getX() - a.getY() * b.getY() - a.getZ() * b.getZ());
    }

    // Converts the rotation into an axis-angle rotation matrix.
    private static void toMatrix(Rotation rotation, float[] matrix) {
        // For a unit quaternion, sqrt(1 - w²) is the sine of half the angle, so dividing x, y and
        // z by it gives the unit axis. 2·acos(w) converted to degrees is the angle; for example, w
        // = 0.7071 gives about 90°.
        float axisScale = (float) Math.sqrt(1.0F - rotation.getW() * rotation.getW());
        Matrix.setIdentityM(matrix, 0);
        Matrix.rotateM(matrix, 0, (float) (Math.acos(rotation.getW()) * 2.0 * 180.0 / Math.PI),
                rotation.getX() / axisScale, rotation.getY() / axisScale, rotation.getZ() / axisScale);
    }

    public void start() {
        provider.start();
    }

    /**
     * Only forwards to the provider; the matrix keeps its last computed values.
     */
    public void stop() {
        provider.stop();
    }


    float[] getMatrix() {
        return this.matrix;
    }
}
