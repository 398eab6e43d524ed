/*
 * Listens to the default accelerometer and keeps the three axis readings of its latest event in
 * public fields for other code to read. Until the first event, or on a device without an
 * accelerometer, they stay 0.
 */
package com.dishtools.app.common.shared.core.base.sensor;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The level's accelerometer: keeps the latest raw values (m/s²) of the x, y and z axes.
 */
public class OrientationSource implements SensorEventListener {
    public float accelX;
    public float accelY;
    public float accelZ;
    public final SensorManager sensorManager;

    public OrientationSource(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer no listener is registered, so the fields never change.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        accelX = event.values[0];
        accelY = event.values[1];
        accelZ = event.values[2];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
