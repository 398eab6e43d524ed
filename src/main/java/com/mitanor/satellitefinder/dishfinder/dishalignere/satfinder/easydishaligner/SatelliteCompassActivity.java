package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdManager;

import java.text.DecimalFormat;

/**
 * Compass screen that shows the heading in degrees plus a direction word. It prefers the rotation
 * vector sensor and falls back to the accelerometer plus the magnetometer.
 */
public class SatelliteCompassActivity extends AppCompatActivity implements
        SensorEventListener {

    public ImageView compassImage;

    public TextView compassText;

    public FrameLayout bannerAdContainer, nativeAdContainer;

    public TextView loadingText;

    public SensorManager sensorManager;
    public Sensor rotationSensor;
    public Sensor accelerometer;
    public Sensor magnetometer;

    // To store the values from the sensors
    public float[] rotationMatrix;
    /**
     * getOrientation fills only the first three entries: azimuth, pitch and roll, in radians.
     */
    public float[] orientation;
    /**
     * Three entries each, matching the x, y and z values these sensors report.
     */
    public float[] gravity;
    public float[] geomagnetic;
    /**
     * accelRegistered also records the rotation vector registration when that path is used. onStop
     * relies on this to pick which listener to remove.
     */
    public boolean accelRegistered = false;
    public boolean magRegistered = false;
    /**
     * Once set, these flags stay true, so after both readings have arrived every event recomputes
     * the heading from the latest pair.
     */
    public boolean hasGravity = false;
    public boolean hasGeomagnetic = false;

    public int azimuth;

    DecimalFormat df = new DecimalFormat("##0.000");

    public SatelliteCompassActivity(){
        //Initialise the values
        rotationMatrix = new float[9];
        orientation = new float[9];
        gravity = new float[3];
        geomagnetic = new float[3];
    }

    @Override
    public void onBackPressed() {
        AdHelper.countClick();
        AdManager.getInstance().showInterstitial(SatelliteCompassActivity.this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.satellite_activity_compass);

        // hides the ActionBar
        getSupportActionBar().hide();

        loadingText = findViewById(R.id.ad_Loading_tv);
        bannerAdContainer = findViewById(R.id.compass_banner_ad_layout);
        AdManager.getInstance().loadBanner(this, bannerAdContainer);

        nativeAdContainer = findViewById(R.id.satellite_Compass_Native_ad);
        AdManager.getInstance().loadNative(this, new AdListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                AdManager.getInstance().showNative(SatelliteCompassActivity.this, nativeAdContainer, nativeAd);
                loadingText.setVisibility(View.GONE);
            }
        });

        compassText = findViewById(R.id.main_CompassText);
        compassImage = findViewById(R.id.main_Compass);

        // Init our sensor manager and register the listener
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        registerSensors();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregister the sensors if the activity stops
        if (accelRegistered && magRegistered) {
            sensorManager.unregisterListener(this, accelerometer);
            sensorManager.unregisterListener(this, magnetometer);
        } else if (accelRegistered) {
            sensorManager.unregisterListener(this, rotationSensor);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onStop released the sensors; coming back registers them again
        registerSensors();
    }

    /**
     * The rotation vector is preferred. Otherwise both the magnetometer and the accelerometer are
     * required. If either is missing, no listener is registered and onSensorChanged never runs.
     */
    public final void registerSensors(){
        // We first check if the Rotation Vector Sensor is available to use
        if(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null){
            // If the rotation vector sensor is not available, we need to check if we have the accelerometer and magnetometer
            if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null ||
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null){
                // Build and show the missing sensor alert
                AlertDialog.Builder builder = new AlertDialog.Builder(SatelliteCompassActivity.this);
                builder.setMessage(R.string.no_sensor_alert);
                builder.setPositiveButton(R.string.btn_noSensoralert, null);
                builder.show();
            } else {
                // if we only have the accelerometer and magnetic field we register both
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                // registerListener returns false when the sensor cannot be registered, and the
                // flags keep that result.
                accelRegistered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
                magRegistered = sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
            }
        } else {
            //Register the rotation vector if we have it
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            accelRegistered = sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Nothing :)
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //Check which sensor changed
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR){
            //If the rotation vector changed, calculate the azimuth
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values );
            // Azimuth from getOrientation is in -180..180 degrees after conversion. Adding 360 and
            // taking mod 360 maps it to 0..359, so -90 becomes 270. The int cast truncates, so
            // 359.7 becomes 359.
            azimuth = (int) ((Math.toDegrees(SensorManager.getOrientation( rotationMatrix, orientation )[0] )+360)%360);
        }
        //Check for acceleration in g + magnetometer
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            System.arraycopy(event.values, 0, gravity, 0, event.values.length);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
            System.arraycopy(event.values, 0, geomagnetic, 0, event.values.length);
            hasGeomagnetic = true;
        }
        // If we have both vectors, we can calculate the attitude of the Phone
        if (hasGravity && hasGeomagnetic){
            //Get rotation matrix and store it in rotationMatrix
            SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);

            // Determine the phone's orientation
            SensorManager.getOrientation(rotationMatrix, orientation);
            azimuth = (int) ((Math.toDegrees(SensorManager.getOrientation( rotationMatrix, orientation )[0] )+360)%360);
        }
        //Correct the azimuth
        azimuth = Math.round(azimuth);
        //Rotate the compass needle in the opposite direction of the compass
        compassImage.setRotation(-azimuth);
        // Devices report values from 0 to 360, we also want to know the direction in words
        String where = this.getString(R.string.where_no);

        // Each band covers one sector, and north wraps around 0 to cover 350..359 and 0..10. The
        // boundaries are 10 north, 11 nort_e, 280 west, 281 nortw, 190 south, 170 southe. Every
        // value 0..359 matches exactly one band.
        if (azimuth >= 350 || azimuth <= 10) where = this.getString(R.string.nort);
        if (azimuth < 350 && azimuth > 280) where = this.getString(R.string.nortw);
        if (azimuth <= 280 && azimuth > 260) where = this.getString(R.string.west);
        if (azimuth <= 260 && azimuth > 190) where = this.getString(R.string.southw);
        if (azimuth <= 190 && azimuth > 170) where = this.getString(R.string.south);
        if (azimuth <= 170 && azimuth > 100) where = this.getString(R.string.southe);
        if (azimuth <= 100 && azimuth > 80) where = this.getString(R.string.est);
        if (azimuth <= 80 && azimuth > 10) where = this.getString(R.string.nort_e);

        // Shows, for example, "270°" followed by the west string.
        compassText.setText((azimuth +"°" + where));

    }
}
