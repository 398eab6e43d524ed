/*
 * Shows the compass bearing from the device's position to the Kaaba, while CompassHelper is
 * registered for sensor updates. onCreate checks the location permission and then shows a saved
 * bearing, asks for the permission, or computes a bearing; it also geocodes the current position
 * into a scrolling address line. calculateQibla runs on every resume: it builds a fresh
 * LocationHelper, computes the great-circle bearing and stores it in prefs under "kiblat_derajat",
 * where showSavedQibla reads it back. Sensor listening runs from start or resume until pause or
 * stop, and onStop also removes location updates. Banner, native and interstitial ads are loaded
 * around this flow.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.hqibla;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.nativead.NativeAd;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdListener;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.compass.CompassHelper;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.compass.GpsSettingsCancelListener;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.compass.GpsSettingsOkListener;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.compass.LocationHelper;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.compass.QiblaUpdateListener;

import ads.AdManager;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import java.util.List;
import java.util.Locale;

public class KiblaCompassActivity extends AppCompatActivity {

    public static final String TAG = KiblaCompassActivity.class.getSimpleName();
    public SharedPreferences prefs;
    public ImageView qiblaIndicator;
    public float qiblaDegree;
    public ImageView dialImage;
    public TextView locationText;

    public LocationHelper locationHelper;

    public CompassHelper compassHelper;

    public FrameLayout bannerAdLayout;
    public FrameLayout nativeAdLayout;
    public TextView adLoadingText, marqueeText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        getSupportActionBar().hide();


        bannerAdLayout = findViewById(R.id.qibla_Find_Banner_ad);
        adLoadingText = findViewById(R.id.ad_Loading_tv);
        AdManager.getInstance().loadBannerAd(KiblaCompassActivity.this, bannerAdLayout);

        nativeAdLayout = findViewById(R.id.satellite_Finder_Native_ad);
        nativeAdLayout = findViewById(R.id.qibla_Finder_Native_ad);
        // The loading text is hidden only inside onAdLoaded, so it stays on screen until a native
        // ad actually arrives.
        AdManager.getInstance().loadNativeAd(KiblaCompassActivity.this, new AdListener() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                AdManager.getInstance().showNativeAd(KiblaCompassActivity.this, nativeAdLayout, ad);
                adLoadingText.setVisibility(View.GONE);
            }
        });


        // prefs holds the "permission_granted" flag and the saved bearing "kiblat_derajat", and
        // this activity reads and writes both through it.
        prefs = getSharedPreferences("", Context.MODE_PRIVATE);
        locationHelper = new LocationHelper(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        qiblaIndicator = findViewById(R.id.qibla_indicator);
        dialImage = findViewById(R.id.dial);
        locationText = findViewById(R.id.your_location);
        marqueeText = findViewById(R.id.sat_MarqueeTV);

        // The indicator starts hidden with GONE, so it takes no layout space; calculateQibla makes
        // it visible once a bearing has been computed.
        qiblaIndicator.setVisibility(ImageView.INVISIBLE);
        qiblaIndicator.setVisibility(View.GONE);

        boolean permissionGranted = prefs.getBoolean("permission_granted", false);
        // A grant revoked in the settings since then is asked for again.
        permissionGranted &= ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (permissionGranted) {
            showSavedQibla();
        } else {
            locationText.setText(getResources().getString(R.string.msg_permission_not_granted_yet));
            // From API 23 the permission must be requested at runtime, and the answer arrives in
            // onRequestPermissionsResult under request code 1221. Older versions grant it at
            // install, so the bearing is computed at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1221);
            } else {
                calculateQibla();
            }
        }

        // The helper is created after the permission branch and is registered later in onStart and
        // onResume; its listener is given this activity.
        compassHelper = new CompassHelper(this);
        compassHelper.qiblaUpdateListener = new QiblaUpdateListener(this);

        try {
            if (locationHelper.getLocation() != null) {

                Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());

                // Asks for at most one address. getFromLocation can throw an IOException when the
                // geocoding service is unreachable, and the catch below only logs it, leaving the
                // marquee text unchanged.
                List<Address> addresses = geocoder.getFromLocation(locationHelper.getLocation().getLatitude(), locationHelper.getLocation().getLongitude(), 1);

                // An empty result list also leaves the marquee text as it is.
                if (addresses.size() > 0) {
                    marqueeText.setText(addresses.get(0).getAddressLine(0));
                    marqueeText.setSelected(true);
                }
                Log.d("TAG", "adddddddddddd" + addresses);
            } else {
                Toast.makeText(KiblaCompassActivity.this, "Current Location Not Access", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("MissingPermission")
    public void showSavedQibla() {
        // A missing key returns the default 0, which the check below treats as no saved bearing.
        Float qibla = prefs.getFloat("kiblat_derajat", 0);

        // Only a stored value above 0.0001 counts as saved. On a first launch the value is 0, so
        // the bearing is computed instead; a stored bearing of exactly 0 is also recomputed.
        if (qibla > 0.0001) {
            String myLoc = "";
            if (locationHelper.getLocation() != null) {
                myLoc = getResources().getString(R.string.your_location) + " " + locationHelper.getLocation().getLatitude() + ", " + locationHelper.getLocation().getLongitude();
            } else {
                myLoc = getResources().getString(R.string.unable_to_get_your_location);
            }
            locationText.setText(myLoc);

            // "%.0f" rounds to whole degrees, so 118.6 becomes "119". Locale.ENGLISH keeps the
            // digits ASCII whatever the device locale is.
            String qiblaNumeric = String.format(Locale.ENGLISH, "%.0f", qibla) + getResources().getString(R.string.degree);
            qiblaIndicator.setVisibility(ImageView.VISIBLE);

        } else {
            calculateQibla();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bearing is recomputed on every resume. This also rebuilds locationHelper, which
        // onStop sets to null.
        calculateQibla();

        if (compassHelper != null) {
            // onStart registers the helper as well, so on a normal launch register is called
            // twice, once from each method.
            compassHelper.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (compassHelper != null) {
            // Sensor updates stop while the activity is paused; the next onResume registers the
            // helper again.
            compassHelper.sensorManager.unregisterListener(compassHelper);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.d(TAG, "start compass");
        if (compassHelper != null) {
            compassHelper.register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        Log.d(TAG, "stop compass");
        if (compassHelper != null) {
            compassHelper.sensorManager.unregisterListener(compassHelper);
        }
        if (locationHelper != null) {
            if (locationHelper.locationManager != null) {
                locationHelper.locationManager.removeUpdates(locationHelper);
            }
            // locationHelper is null from here until calculateQibla replaces it on the next
            // resume.
            locationHelper = null;
        }
    }

    public void calculateQibla() {

        // Each call builds a new helper, and all the position fields below are read from this new
        // instance.
        locationHelper = new LocationHelper(this);

        if (locationHelper.isGpsEnabled) {

            double latitude;
            double longitude;

            // When a last known fix exists, it overwrites the helper's latitude and longitude
            // fields. Otherwise those fields are used exactly as the helper holds them.
            if (locationHelper.lastLocation != null) {
                locationHelper.latitude = locationHelper.lastLocation.getLatitude();
            }

            latitude = locationHelper.latitude;


            if (locationHelper.lastLocation != null) {
                locationHelper.longitude = locationHelper.lastLocation.getLongitude();
            }

            longitude = locationHelper.longitude;


            // The raw coordinates are shown even when they are still (0, 0); the check below then
            // replaces this text.
            String myLoc = getResources().getString(R.string.your_location) + " " + latitude + ", " + longitude;
            locationText.setText(myLoc);

            Log.e("TAG", "GPS is on");

            // (0, 0) means no position is known yet
            if (Math.abs(latitude) >= 0.001 || Math.abs(longitude) >= 0.001) {

                // The destination coordinates are in degrees; the Location named "Kaaba" below is
                // built from the same values.
                double kdestLat = 21.422487;
                double kdestLong = 39.826206;

                // dPhi is the longitude difference in radians. latitude is overwritten with its
                // radian value here, so from this point on it is no longer in degrees.
                double dPhi = Math.toRadians(kdestLong - longitude);
                latitude = Math.toRadians(latitude);
                double kdestLatRad = Math.toRadians(kdestLat);

                // Initial great-circle bearing from the current position to the Kaaba
                double qiblat = Math.atan2(Math.cos(kdestLatRad) * Math.sin(dPhi), Math.sin(kdestLatRad) * Math.cos(latitude) - Math.cos(dPhi) * (Math.cos(kdestLatRad) * Math.sin(latitude)));

                // Worked case: at latitude 0 and longitude 39.826206, dPhi is 0, so the atan2
                // numerator is 0 and its denominator is sin(21.42°) ≈ 0.365; the result is 0°, due
                // north.
                qiblat = Math.toDegrees(qiblat);
                // atan2 returns values from -180 to 180 degrees. Adding 360 and taking the
                // remainder maps them into 0 to 360, so -90 becomes 270 and 45 stays 45.
                qiblat = (qiblat + 360) % 360;

                float qibla = (float) qiblat;

                // The bearing is saved so that showSavedQibla can show it without recomputing it.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putFloat("kiblat_derajat", qibla);
                editor.apply();

                String qiblaNumeric = String.format(Locale.ENGLISH, "%.0f", qibla) + getResources().getString(R.string.degree);

                qiblaIndicator.setVisibility(ImageView.VISIBLE);

                Location kaaba = new Location("Kaaba");
                kaaba.setLatitude(kdestLat);
                kaaba.setLongitude(kdestLong);

                Location here = locationHelper.getLocation();
                if (here != null) {
                    here.bearingTo(kaaba);
                }
            } else {
                qiblaIndicator.setVisibility(ImageView.INVISIBLE);
                qiblaIndicator.setVisibility(View.GONE);
                locationText.setText(getResources().getString(R.string.location_not_ready));
            }
        } else {
            // The dialog is built on the helper's activity. Both button listeners receive the
            // helper, so they act on the instance created by this call.
            AlertDialog.Builder dialog = new AlertDialog.Builder(locationHelper.activity);
            dialog.setTitle(locationHelper.activity.getResources().getString(R.string.gps_settings_title));
            dialog.setMessage(locationHelper.activity.getResources().getString(R.string.gps_settings_text));
            dialog.setPositiveButton(locationHelper.activity.getResources().getString(R.string.settings_button_ok), new GpsSettingsOkListener(locationHelper));
            dialog.setNegativeButton(locationHelper.activity.getResources().getString(R.string.settings_button_cancel), new GpsSettingsCancelListener(locationHelper));
            dialog.show();
            // While location is off, the indicator is hidden and the location text asks the user
            // to enable location.
            qiblaIndicator.setVisibility(ImageView.INVISIBLE);
            qiblaIndicator.setVisibility(View.GONE);
            locationText.setText(getResources().getString(R.string.pls_enable_location));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1221, sent from onCreate, is handled here.
        switch (requestCode) {
            case 1221:
                // grantResults[0] belongs to ACCESS_FINE_LOCATION, the first entry of the request
                // array. An empty array, which comes back when the request is interrupted, counts
                // as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSavedQibla();

                    // The saved flag lets later launches skip the prompt, but only while
                    // onCreate's live permission check still passes.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("permission_granted", true);
                    editor.apply();

                    // These lines run after showSavedQibla, so the text and indicator it set are
                    // replaced by the granted message and a hidden indicator.
                    locationText.setText(getResources().getString(R.string.msg_permission_granted));
                    qiblaIndicator.setVisibility(ImageView.INVISIBLE);
                    qiblaIndicator.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_permission_required), Toast.LENGTH_LONG).show();
                    // Without the permission the screen closes.
                    finish();
                }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after the superclass has handled the back press.
        AdManager.getInstance().showInterstitialAd(KiblaCompassActivity.this);

    }
}
