/*
 * Tracks orientation as a quaternion: rotation-vector events set it outright, and each gyroscope
 * event between them rotates it by the angular speed over the time since the previous gyroscope
 * event.
 */
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

// "Improved orientation sensor 2": the gyroscope integrated between rotation-vector events, which reset its drift.
public class GyroscopeRotationProvider extends OrientationProvider {
    private static final float NS_TO_S = 1.0f / 1000000000.0f;
    private long lastGyroTimestamp;

    public GyroscopeRotationProvider(SensorManager sensorManager) {
        super(sensorManager);
        addSensor(Sensor.TYPE_ROTATION_VECTOR);
        addSensor(Sensor.TYPE_GYROSCOPE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            setFromRotationVector(event.values);
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // Zero means no gyroscope event yet, so the first one only stores its timestamp; e.g.
            // events 20,000,000 ns apart give dt = 0.02 s.
            if (lastGyroTimestamp != 0) {
                integrate(event.values, (event.timestamp - lastGyroTimestamp) * NS_TO_S);
            }
            lastGyroTimestamp = event.timestamp;
        }
    }

    // rotation = rotation * delta, delta being the gyroscope's angular speed over dt.
    private void integrate(float[] speed, float dt) {
        float magnitude = (float) Math.sqrt(speed[0] * speed[0] + speed[1] * speed[1] + speed[2] * speed[2]);
        // Near-zero speed would make the division by magnitude blow up, and the rotation it stands
        // for is negligible, so the step is skipped.
        if (magnitude < 1e-6f) {
            return;
        }
        float half = magnitude * dt / 2f;
        // Dividing by magnitude normalizes the axis; e.g. speed (0, 0, 1) rad/s over 0.02 s gives
        // half = 0.01 and delta = (cos 0.01, 0, 0, sin 0.01).
        float s = (float) Math.sin(half) / magnitude;
        float dw = (float) Math.cos(half), dx = speed[0] * s, dy = speed[1] * s, dz = speed[2] * s;
        synchronized (rotation) {
            // All four old components are read before any is written, because each new one depends
            // on all of them.
            float w = rotation.getW(), x = rotation.getX(), y = rotation.getY(), z = rotation.getZ();
            rotation.setW(w * dw - x * dx - y * dy - z * dz);
            rotation.setX(w * dx + x * dw + y * dz - z * dy);
            rotation.setY(w * dy - x * dz + y * dw + z * dx);
            rotation.setZ(w * dz + x * dy - y * dx + z * dw);
        }
    }
}
