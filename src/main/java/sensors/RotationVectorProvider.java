/*
 * Keeps the orientation from rotation-vector events alone: that is the only sensor registered, and
 * each of its events replaces the rotation via setFromRotationVector.
 */
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

// "Improved orientation sensor 1": the rotation-vector sensor alone.
public class RotationVectorProvider extends OrientationProvider {
    public RotationVectorProvider(SensorManager sensorManager) {
        super(sensorManager);
        addSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Any other event reaching this listener is dropped.
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            setFromRotationVector(event.values);
        }
    }
}
