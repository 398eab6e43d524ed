/*
 * Registers itself with the accelerometer on construction and stores each event's three axes in
 * public fields. Readers poll those fields, and stop must be called to unregister, since nothing
 * here does it automatically.
 */
package app.level;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The bubble level's accelerometer reader (no view of its own): it keeps the latest x, y and z
 * readings in m/s², which the level screen reads on every frame.
 */
public final class BubbleLevelSensor implements SensorEventListener {
    /**
     * Zero until the first sensor event arrives.
     */
    public float rawX, rawY, rawZ;
    private final SensorManager sensorManager;

    public BubbleLevelSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Listening starts as soon as the object exists; SENSOR_DELAY_UI is a rate suited to
        // on-screen updates.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings include gravity: lying flat, z reads about 9.81 while x and y stay near 0.
        rawX = event.values[0];
        rawY = event.values[1];
        rawZ = event.values[2];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Stops the readings when the screen goes away. */
    public void stop() {
        sensorManager.unregisterListener(this);
    }
}
