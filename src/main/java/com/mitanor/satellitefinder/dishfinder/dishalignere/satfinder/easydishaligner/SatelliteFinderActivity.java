/*
 * The screen lets the user pick a satellite through a result-returning screen and copies the pick
 * into the shared static AdState fields. The compass, map and AR buttons then open further
 * screens, and the compass and map buttons first check that this state is set. A GoogleApiClient
 * is connected in onStart and disconnected in onStop, and while connected it feeds fused location
 * fixes into the static latitude and longitude fields. Banner, native and interstitial ads are all
 * requested through the AdManager singleton.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import ads.AdManager;
import com.valnofen.kamsatellitefinder.arsatelliteview.main.SatellitesActivity;
import models.SatelliteInfo;

public class SatelliteFinderActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    public Button selectSatButton;

    public ConstraintLayout compassButton, mapButton, arButton;

    public FrameLayout nativeAdContainer, bannerAdContainer;

    public TextView loadingText;

    public LocationManager locationManager;

    public SatelliteInfo selectedSatellite;

    /**
     * Counts taps on the select-satellite button to pace interstitials; it is never reset, so the
     * count runs for the life of this instance.
     */
    public int clickCount = 0;

    public GoogleApiClient apiClient;

    /**
     * Both intervals are in milliseconds and are passed to the LocationRequest built in
     * startLocationUpdates.
     */
    public long updateInterval = 1000;
    public long fastestInterval = 1000;
    /**
     * Request code for the camera permission; onRequestPermissionsResult matches it before opening
     * the AR screen.
     */
    public int permissionRequestCode = 25;

    /**
     * Static, so the last known fix outlives this instance; it stays null until onConnected gets a
     * cached location.
     */
    public static Location lastLocation;

    public LocationRequest locationRequest;

    /**
     * Static coordinates written by onConnected and onLocationChanged; they hold 0.0 until the
     * first fix arrives.
     */
    public static double longitude;

    public static double latitude;

    public SensorManager sensorManager;

    @Override
    public void onBackPressed() {
        AdHelper.countClick();
        AdManager.getInstance().showInterstitial(SatelliteFinderActivity.this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.satellite_finder_activity);

        // hides the ActionBar
        getSupportActionBar().hide();

        loadingText = findViewById(R.id.ad_Loading_tv);
        nativeAdContainer = findViewById(R.id.satellite_Finder_Native_ad);
        // The loading label is hidden only once a native ad actually loads; if none loads it stays
        // visible.
        AdManager.getInstance().loadNative(this, new AdListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                AdManager.getInstance().showNative(SatelliteFinderActivity.this, nativeAdContainer, nativeAd);
                loadingText.setVisibility(View.GONE);
            }
        });

        bannerAdContainer = findViewById(R.id.satellite_Find_Banner_Native_ad);
        AdManager.getInstance().loadBanner(this, bannerAdContainer);

        // Init our sensor manager
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        //Initialize...
        apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // isLocationEnabled also assigns locationManager, so it is already set before the assignment
        // below.
        if(!isLocationEnabled())
        {
            Toast.makeText(SatelliteFinderActivity.this, "Plz Enable Gps", Toast.LENGTH_SHORT).show();
        }
        // The return value is discarded here; the call only reassigns locationManager.
        isLocationEnabled();

        locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);

        //Initialize the finder buttons...
        compassButton = findViewById(R.id.layout_btn_1);
        mapButton = findViewById(R.id.layout_btn_2);
        arButton = findViewById(R.id.layout_btn_3);

        //Button to select satellite
        selectSatButton = findViewById(R.id.select_sat_finder);

        arButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //For Marshmallow We Need Runtime Permission, so accoriding to Marshmallow or Above Version We Ask For Permission..
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.shouldShowRequestPermissionRationale(SatelliteFinderActivity.this, Manifest.permission.CAMERA);

                    // On API 23 and above the AR screen is opened from the permission callback,
                    // not here; the request is made on every tap, and an already granted
                    // permission comes back as granted in that callback.
                    ActivityCompat.requestPermissions(SatelliteFinderActivity.this, new String[]{Manifest.permission.CAMERA},
                            permissionRequestCode);

                } else {
                    // Below API 23 the camera permission is granted at install time, so the AR
                    // screen opens directly.
                    Intent intent = new Intent(SatelliteFinderActivity.this, SatellitesActivity.class);
                    startActivity(intent);
                }
            }
        });

        //OnClick to call SelectSatellite Activity...
        selectSatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SatelliteFinderActivity.this, SelectSatelliteActivity.class);
                // Request code 112 is matched in onActivityResult to read the chosen satellite.
                startActivityForResult(intent , 112);
                clickCount++;
                // Shows an interstitial on the first tap and every third one after: of taps 1 to
                // 6, taps 1, 3 and 6 show it.
                if(clickCount == 1 || clickCount % 3 == 0) {
                    AdManager.getInstance().showInterstitial(SatelliteFinderActivity.this);
                }
            }
        });

        compassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;

                // A nonzero AdState.id means a satellite has been chosen, as onActivityResult sets
                // it from the pick; the default 0 blocks navigation.
                if(AdState.id != 0) {
                    // The compass screen needs both a magnetometer and an accelerometer; without
                    // either one the map screen is opened instead.
                    if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null &&
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
                        intent = new Intent(SatelliteFinderActivity.this, SatelliteActivity.class);
                    } else {
                        intent = new Intent(SatelliteFinderActivity.this, SatelliteMapActivity.class);
                    }

                    startActivity(intent);
                    AdManager.getInstance().showInterstitial(SatelliteFinderActivity.this);
                } else {
                    Toast.makeText(SatelliteFinderActivity.this, R.string.toast_plz_select_sat, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The map button is gated on direction rather than id; onActivityResult sets both
                // from the same pick.
                if(AdState.direction != null) {
                    Intent intent = new Intent(SatelliteFinderActivity.this, SatelliteMapActivity.class);
                    startActivity(intent);
                    AdManager.getInstance().showInterstitial(SatelliteFinderActivity.this);
                } else {
                    Toast.makeText(SatelliteFinderActivity.this, R.string.toast_plz_select_sat, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Placeholder label used only when no name exists yet. onResume copies AdState.satelliteName onto
        // the button.
        if(AdState.satelliteName == null){
            AdState.satelliteName = "Select Satellite";
        }

    }

    /**
     * Builds a fresh high-accuracy request on each call and returns silently unless fine or coarse
     * location is granted; fixes are delivered to onLocationChanged.
     */
    public void startLocationUpdates() {

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(updateInterval)
                .setFastestInterval(fastestInterval);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or different result leaves the shared satellite state untouched.
        if(requestCode == 112) {
            if(resultCode == RESULT_OK) {
                // Relies on the selection screen putting a serializable SatelliteInfo under the
                // "satObject" key.
                selectedSatellite = (SatelliteInfo)data.getSerializableExtra("satObject");
                selectSatButton.setText(selectedSatellite.name+"");

                // Copied into static AdState so that other screens can read the pick and onResume
                // can restore the button label.
                AdState.satelliteLongitude = selectedSatellite.getLongitude();
                AdState.satelliteLatitude = selectedSatellite.getLatitude();
                AdState.orbitalPosition = selectedSatellite.position;
                AdState.direction = selectedSatellite.getDirection();
                AdState.satelliteName = "" + selectedSatellite.name;
                AdState.id = selectedSatellite.getId();
                AdState.azimuth = selectedSatellite.getAzimuth();
                AdState.elevation = selectedSatellite.getElevation();
                AdState.lnbSkew = selectedSatellite.skew;
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // onCreate has already set a label by the time this runs, so the button normally shows
        // either the placeholder or the chosen name.
        if(AdState.satelliteName == null) {
            AdState.satelliteName = "Select ARSatellite";
        }else {
            selectSatButton.setText(AdState.satelliteName);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // apiClient is built in onCreate, which runs before onStart, so the null check passes on
        // the normal path.
        if (apiClient!= null){

            apiClient.connect();
        }

    }

    // Discconnect...
    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting only when connected matters because onStart may not have finished
        // connecting before the screen stops.
        if (apiClient.isConnected()){
            apiClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConnected(Bundle bundle) {

        // Location permission must already be granted; this activity itself only requests the
        // camera permission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // Updates are requested before the cached fix is read, so coordinates keep arriving even
        // if no fix is cached.
        startLocationUpdates();

        lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);

        if (lastLocation == null)
        {
            // With no cached fix, the coordinates stay at their previous values until
            // onLocationChanged delivers one.
            startLocationUpdates();
        }
        if (lastLocation != null){
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        }

    }

    @Override
    public void onConnectionSuspended(int cause) {
        // A suspended connection is reconnected at once; the location updates start again from
        // onConnected.
        apiClient.connect();
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
    @Override
    public void onLocationChanged(Location location) {
        // Each new fix overwrites the static coordinates, so readers always get the latest one.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera..
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array, as with an interrupted request, is handled as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Intent intent = new Intent(SatelliteFinderActivity.this, SatellitesActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(SatelliteFinderActivity.this, "You Denied Permission..", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true when either the GPS or the network provider is on, and assigns locationManager
     * as a side effect of checking.
     */
    public final boolean isLocationEnabled()
    {
        locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
