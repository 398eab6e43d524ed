/*
 * Turns sensor events into a compass heading in degrees, 0..360, and passes it to
 * qiblaUpdateListener. register() uses the rotation-vector sensor if there is one, and otherwise
 * listens to both the accelerometer and the magnetometer. onSensorChanged builds a rotation matrix
 * from whichever event arrives and reads the azimuth from SensorManager.getOrientation. The
 * constructor only gets the SensorManager, so no heading arrives until register is called.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.compass;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Heading source of the Qibla screen: the rotation vector, else accelerometer plus magnetometer.
 * Each new heading (degrees from north, 0..360) goes to qiblaUpdateListener.
 */
public class CompassHelper implements SensorEventListener {
    public SensorManager sensorManager;
    public QiblaUpdateListener qiblaUpdateListener;
    /**
     * Reused buffers: the 3x3 rotation matrix, and azimuth, pitch and roll in radians.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] orientation = new float[3];
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    /**
     * These stay false until each fallback sensor has reported once; a heading needs both.
     */
    public boolean hasGravity;
    public boolean hasGeomagnetic;

    public CompassHelper(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    public void register(Activity activity) {
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) {
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_GAME);
        } else {
            // On this path a heading appears only once both sensors have sent data; without a
            // magnetometer, hasGeomagnetic never turns true.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        } else {
            if (type == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, gravity, 0, 3);
                hasGravity = true;
            } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3);
                hasGeomagnetic = true;
            }
            // getRotationMatrix returns false when the readings cannot give a matrix, for instance
            // in free fall. No heading is sent then.
            if (!hasGravity || !hasGeomagnetic || !SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
                return;
            }
        }
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[0] is in -pi..pi radians; for example, -90 degrees becomes 270 after adding
        // 360 and taking % 360.
        float azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        // Headings computed before a listener is set are dropped.
        if (qiblaUpdateListener != null) {
            qiblaUpdateListener.onAzimuthChanged(azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
