/*
 * Keeps the device rotation as a quaternion, written from sensor events on the listener thread and
 * read as a copy by other threads. Subclasses pick sensors with addSensor before start registers
 * them, and they can feed rotation-vector values to setFromRotationVector from onSensorChanged.
 */
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import vectors.Rotation;

// Turns sensor events into the device rotation; subclasses choose the sensors and how they are fused.
public abstract class OrientationProvider implements SensorEventListener {
    protected final SensorManager sensorManager;
    protected final List<Sensor> sensors = new ArrayList<>();
    protected final Rotation rotation = new Rotation();

    protected OrientationProvider(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public void start() {
        // Only sensors added before start are registered, each at SENSOR_DELAY_GAME.
        for (Sensor sensor : sensors) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        // Unregisters this listener from every sensor at once.
        sensorManager.unregisterListener(this);
    }

    public Rotation getRotation() {
        // The copy is taken under the same lock as the writes, so callers never see a quaternion
        // mixing components from two events.
        synchronized (rotation) {
            Rotation copy = new Rotation();
            copy.setW(rotation.getW());
            copy.setX(rotation.getX());
            copy.setY(rotation.getY());
            copy.setZ(rotation.getZ());
            return copy;
        }
    }

    // Sets the rotation from a rotation-vector event's values.
    protected void setFromRotationVector(float[] values) {
        float[] q = new float[4];
        // Android fills q in the order w, x, y, z, which the index order below follows.
        SensorManager.getQuaternionFromVector(q, values);
        synchronized (rotation) {
            rotation.setW(q[0]);
            rotation.setX(q[1]);
            rotation.setY(q[2]);
            rotation.setZ(q[3]);
        }
    }

    protected void addSensor(int type) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        // A sensor the device lacks is skipped silently, so the list may stay empty and start then
        // registers nothing.
        if (sensor != null) {
            sensors.add(sensor);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public abstract void onSensorChanged(SensorEvent event);
}
