/*
 * Drives a dish-pointing compass screen. The device heading comes from the rotation-vector sensor,
 * or from the accelerometer plus magnetometer when that sensor is absent. It is compared with the
 * selected satellite's azimuth to rotate the compass and satellite layers and to show how many
 * degrees to turn left or right. Once the Google API client connects, it supplies the user's
 * location, which enables the info dialog, the azimuth, elevation and LNB-skew fragments, and a
 * satellite-view map. The chosen satellite's values are kept in static AdState fields: a selection
 * result writes them, and the dialog, the fragment buttons and onResume read them back.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dish.app.satellite.finder.main.common.SelectSatelliteClickListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import app.dish.satellite.finder.aligner.core.shared.DialogAdLoader;
import app.dish.satellite.finder.aligner.core.shared.DialogOkListener;
import models.SatelliteInfo;
import ads.AdManager;
import com.dish.app.satellite.finder.main.common.fragments.AzimuthFragment;
import com.dish.app.satellite.finder.main.common.fragments.ElevationFragment;
import com.dish.app.satellite.finder.main.common.fragments.LnbSkewFragment;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.satellitepager.SatellitePagerActivity;

import java.util.Locale;

public class SatelliteActivity extends AppCompatActivity implements OnMapReadyCallback, SensorEventListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {


    public SensorManager sensorManager;
    public Sensor rotationVectorSensor;
    public Sensor accelerometerSensor;
    public Sensor magnetometerSensor;
    /**
     * 3x3 rotation matrix, rewritten in place by SensorManager on each usable event before
     * orientation is derived from it.
     */
    public float[] rotationMatrix = new float[9];
    /**
     * getOrientation fills only the first three slots (azimuth, pitch, roll in radians); only slot
     * 0 is read here.
     */
    public float[] orientationAngles = new float[9];
    public float[] accelValues = new float[3];
    public float[] magnetValues = new float[3];
    /**
     * Set by whichever registration ran first: the rotation-vector sensor, or the accelerometer in
     * the fallback path. unregisterSensors combines it with magnetometerRegistered to decide which
     * listeners to remove.
     */
    public boolean sensorsRegistered = false;
    public boolean magnetometerRegistered = false;
    /**
     * These flags become true at the first reading from each sensor and are never reset, so once
     * both have reported, every later event from either sensor recomputes the heading.
     */
    public boolean accelReady = false;
    public boolean magnetReady = false;
    /**
     * Current device heading in whole degrees, kept in the range 0..359 by the modulo in
     * onSensorChanged.
     */
    public int azimuth;
    public Button satMapButton;
    public Button satInfoButton;
    public Button azimuthButton;
    public Button elevationButton;
    public Button lnbSkewButton;
    public TextToSpeech textToSpeech;
    public ImageView arrowImage, helpImage;
    public static TextView leftRightText;
    public Button okDialogButton;



    public ImageView satelliteAzimuthIcon;
    public static TextView azimuthDegreesText;

    public Button selectSatelliteButton;
    public RelativeLayout rotateLayout;
    public RelativeLayout satelliteImageLayout;
    public static TextView compassAzimuthText;
    /**
     * Static target heading that the live heading is compared against. It is written on a
     * selection result and again in onResume from AdState.azimuth. A value of 0 never triggers the
     * match alert.
     */
    public static int targetAzimuth;
    /**
     * These dialog views are reassigned each time the info dialog is built, so they refer to the
     * most recently opened dialog.
     */
    public static TextView satNameText;
    public static TextView satAzimuthText;
    public static TextView satPositionText;
    public static TextView satElevationText;
    public static TextView satSkewText;
    public Dialog infoDialog;
    public TextView adLoadingText;


    public Vibrator vibrator = null;
    public FrameLayout satelliteBannerLayout;
    public FrameLayout nativeAdLayout;
    public LocationManager locationManager;
    public GoogleApiClient googleApiClient;

    public LocationRequest locationRequest;
    public Location lastLocation;
    public LatLng userLatLng;

    public SatelliteInfo selectedSatellite;


    public int spareInt = 0;

    /**
     * Prefers the single rotation-vector sensor. It falls back to the accelerometer and
     * magnetometer pair only when both exist, and registers neither if one of them is missing.
     * Both paths deliver events at SENSOR_DELAY_UI to onSensorChanged, and each registration
     * result is kept for unregisterSensors.
     */
    public final void registerSensors() {
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) {
            if ((sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) && (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)) {
                accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                magnetometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                sensorsRegistered = sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_UI);
                magnetometerRegistered = sensorManager.registerListener(this, magnetometerSensor, SensorManager.SENSOR_DELAY_UI);
            } else {
                // Builds the "not supported" alert; it is never shown
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.comp_does_supp);
                builder.setPositiveButton(R.string.close_dialog, null);

            }
        } else {
            rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            sensorsRegistered = sensorManager.registerListener(this, rotationVectorSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Requested through getMapAsync from onConnected or onLocationChanged, so it normally runs
     * only after a location is known.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        try {
            // If lastLocation is null, the call throws here and the catch below prints it, leaving
            // the map unmoved. Setting userLatLng also stops onLocationChanged from asking for the
            // map again.
            userLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(userLatLng));
            // The second move replaces the first and centres the map on the user at zoom level 17.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 17));
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            UiSettings uiSettings = googleMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            UiSettings mapUiSettings = googleMap.getUiSettings();
            mapUiSettings.setMapToolbarEnabled(false);


        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles a result with request code 100, which is expected to carry a SatelliteInfo under
        // the "satObject" extra. Both the intent and the extra must be present when the result is
        // RESULT_OK.
        if (requestCode == 100)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                selectedSatellite = (SatelliteInfo) data.getSerializableExtra("satObject");
                selectSatelliteButton.setText("" + selectedSatellite.name);
                // Updating the static target right away makes the next sensor event measure the
                // turn toward the new satellite.
                targetAzimuth = selectedSatellite.getAzimuth();
                // Copies every value the dialog, the fragments and onResume need into AdState, so
                // those readers agree on the current satellite.
                AdState.satelliteLongitude = selectedSatellite.getLongitude();
                AdState.satelliteLatitude = selectedSatellite.getLatitude();
                AdState.satelliteName = "" + selectedSatellite.name;
                AdState.azimuth = selectedSatellite.getAzimuth();
                AdState.elevation = selectedSatellite.getElevation();
                AdState.lnbSkew = selectedSatellite.getLnbSkew();
                AdState.orbitalPosition = selectedSatellite.position;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satellite);
        getSupportActionBar().hide();

        MobileAds.initialize(this);


        // Only built here; the connection is opened in onStart, and its success arrives in
        // onConnected.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();

        LocationManager locationService = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // This only warns when neither the GPS nor the network provider is enabled; setup
        // continues either way.
        if (!isLocationEnabled())
            Toast.makeText(this, "Location is not enable", Toast.LENGTH_SHORT).show();
        isLocationEnabled();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        satelliteBannerLayout = findViewById(R.id.satellite_banner);
        AdManager.getInstance().loadBanner(SatelliteActivity.this, satelliteBannerLayout);


        // The UK locale is applied only when initialisation did not report ERROR. The engine is
        // shut down in onDestroy.
        textToSpeech = new TextToSpeech(SatelliteActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }

            }
        });

        azimuthButton = findViewById(R.id.btn_Azimuth);
        elevationButton = findViewById(R.id.btn_Elevation);
        lnbSkewButton = findViewById(R.id.btn_LNB_Skew);
        ImageView ivGoogleMap = findViewById(R.id.imgMap_Compass);
        compassAzimuthText = findViewById(R.id.texCompAzimuth);
        rotateLayout = findViewById(R.id.rotateRelativeLayout);
        satelliteImageLayout = findViewById(R.id.sateImageView);
        satelliteAzimuthIcon = findViewById(R.id.satellite_Azimuth_Ig);
        azimuthDegreesText = findViewById(R.id.compass_azimuth);
        arrowImage = findViewById(R.id.arrowImageView);
        leftRightText = findViewById(R.id.leftToRightText);
        leftRightText.setVisibility(View.GONE);
        LinearLayout textCompass = findViewById(R.id.text_compass);
        TextView turnAntennaText = findViewById(R.id.turnAntenna_tex);
        satInfoButton = findViewById(R.id.btn_Satinfo);
        satMapButton = findViewById(R.id.btn_SatMap);
        helpImage = findViewById(R.id.btn_Help);
        selectSatelliteButton = findViewById(R.id.btn_SelectSatellite);


        selectSatelliteButton.setOnClickListener(new SelectSatelliteClickListener(this));
        satMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Finishes this screen after launching the map activity, then asks AdManager for
                // an interstitial using this activity as context.
                Intent satelliteMapIntent = new Intent(SatelliteActivity.this, SatelliteMapActivity.class);
                startActivity(satelliteMapIntent);
                finish();
                AdManager.getInstance().showInterstitial(SatelliteActivity.this);

            }
        });
        satInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The dialog needs a known location; until onConnected or onLocationChanged sets
                // one, only a toast is shown.
                if (lastLocation != null)
                {
                    // This is a new full-screen dialog each time, so the static text views below
                    // are rebound on every open.
                    infoDialog = new Dialog(SatelliteActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    infoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    infoDialog.setContentView(R.layout.satellite_info_dialog);


                    satNameText = infoDialog.findViewById(R.id.sat_NameText);
                    satAzimuthText = infoDialog.findViewById(R.id.sat_AzimuthText);
                    satPositionText = infoDialog.findViewById(R.id.sat_PositionText);
                    satElevationText = infoDialog.findViewById(R.id.sat_ElevationText);
                    satSkewText = infoDialog.findViewById(R.id.sat_SkewText);
                    adLoadingText =  infoDialog.findViewById(R.id.ad_Loading_tv);
                    nativeAdLayout = infoDialog.findViewById(R.id.satellite_Info_dialog_Native_ad);
                    AdManager.getInstance().loadNativeAd(SatelliteActivity.this, new DialogAdLoader(SatelliteActivity.this));

                    okDialogButton = infoDialog.findViewById(R.id.btn_OKDialog);

                    // Values come from AdState, not from selectedSatellite, so a name restored in
                    // onResume is shown even without a new selection. Elevation and skew are
                    // rounded to whole degrees; for example, 32.6 is shown as 33°.
                    satNameText.setText("" + AdState.satelliteName);
                    satAzimuthText.setText( AdState.azimuth + "°");
                    satPositionText.setText("" + AdState.orbitalPosition);
                    satElevationText.setText((Math.round(AdState.elevation)) + "°");
                    satSkewText.setText((Math.round(AdState.lnbSkew)) + "°");

                    Log.d("ContentValues", "aaaaaaaaa" + AdState.elevation);



                    // The OK button's behaviour comes from DialogOkListener, which is given this
                    // activity.
                    okDialogButton.setOnClickListener(new DialogOkListener(SatelliteActivity.this));


                    infoDialog.show();

                }
                else
                {
                    Toast.makeText(SatelliteActivity.this, R.string.toast_plz_select_sat, Toast.LENGTH_SHORT).show();
                }
            }
        });
        helpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pager reads currentScreen, so the value is set before the activity starts.
                AdState.currentScreen = "satActivity";
                Intent satellitePagerIntent = new Intent(SatelliteActivity.this, SatellitePagerActivity.class);
                startActivity(satellitePagerIntent);
                Log.d("ContentValues", "sdffdff0" + AdState.currentScreen);


            }
        });

        azimuthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the other fragment buttons, this stays disabled in effect until a location
                // has been received.
                if (lastLocation != null)
                {
                        Bundle azimuthBundle = new Bundle();
                        // The fragment receives the stored azimuth under the key "azimuth" as an
                        // int. Elevation and skew are passed as doubles below.
                        azimuthBundle.putInt("azimuth", AdState.azimuth);
                        Fragment azimuthFragment = new AzimuthFragment();
                        azimuthFragment.setArguments(azimuthBundle);
                        FragmentManager manager = SatelliteActivity.this.getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        // The fragment replaces the content of the activity_satellite container.
                        // Because the transaction is added to the back stack, Back returns to the
                        // compass.
                        transaction.replace(R.id.activity_satellite, azimuthFragment);
                        transaction.addToBackStack(null);

                        transaction.commit();
                }
                else
                {
                    Toast.makeText(SatelliteActivity.this, R.string.toast_plz_select_sat, Toast.LENGTH_SHORT).show();
                }

            }


        });


        elevationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            if (lastLocation != null)
            {
                    Bundle elBundle = new Bundle();

                    // Key "elevation", read by ElevationFragment from its arguments.
                    elBundle.putDouble("elevation", AdState.elevation);

                    Fragment elevationFragment = new ElevationFragment();
                    elevationFragment.setArguments(elBundle);


                    FragmentManager manager = SatelliteActivity.this.getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.activity_satellite, elevationFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();

               }
               else
               {
                   Toast.makeText(SatelliteActivity.this, R.string.toast_plz_select_sat, Toast.LENGTH_SHORT).show();
               }

            }
        });
        lnbSkewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                if (lastLocation != null)
                {
                        Bundle lnbBundle = new Bundle();

                        // Key "lnbskew", read by LnbSkewFragment from its arguments.
                        lnbBundle.putDouble("lnbskew", AdState.lnbSkew);
                        Fragment lnbSkewFragment = new LnbSkewFragment();
                        lnbSkewFragment.setArguments(lnbBundle);


                        FragmentManager manager = SatelliteActivity.this.getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.activity_satellite, lnbSkewFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();


                }
                else
                {
                    Toast.makeText(SatelliteActivity.this, R.string.toast_plz_select_sat, Toast.LENGTH_SHORT).show();

                }

            }
        });

        // This pair leaves no listener attached after onCreate. Listening starts when onResume
        // calls registerSensors, and stops when onPause calls unregisterSensors.
        registerSensors();
        unregisterSensors();
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // When nothing has been chosen yet, a placeholder name is stored. A later onResume then
        // finds a non-null name, puts the placeholder on the button and copies AdState.azimuth
        // into targetAzimuth.
        if (AdState.satelliteName == null)
        {
            AdState.satelliteName = "Select ARSatellite";
        } else
        {
            selectSatelliteButton.setText(""+AdState.satelliteName);

        }
    }

    /**
     * Converts sensor events into a whole-degree heading, then updates the dial rotation, the
     * direction word, the left/right turn text and the match alert. This runs on every event, so
     * its cost recurs at the UI sensor rate.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        // Rotation-vector path: orientation slot 0 is in the range -π..π, so adding 360 and taking
        // the modulo maps it to 0..359. For example, -90° becomes 270.
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
            // Normalize the heading to 0..359 degrees
            azimuth = (int) ((Math.toDegrees(orientationAngles[0]) + 360.0) % 360.0);
        }
        // Fallback path: each sensor's latest values are copied into its own buffer, because the
        // heading needs one reading from each.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelValues, 0, event.values.length);
            accelReady = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetValues, 0, event.values.length);
            magnetReady = true;
        }
        if (accelReady && magnetReady) {
            // The gravity and magnetic readings give the same orientation matrix as the
            // rotation-vector path, and the heading is normalised the same way.
            SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magnetValues);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
            azimuth = (int) ((Math.toDegrees(SensorManager.getOrientation(rotationMatrix, orientationAngles)[0]) + 360.0) % 360.0);
        }
        azimuth = Math.round(azimuth);
        // The compass layer turns by the negative heading, which counter-rotates the dial. The
        // satellite layer is turned to the target azimuth.
        rotateLayout.setRotation(-azimuth);
        satelliteImageLayout.setRotation(targetAzimuth);
        String where = getString(R.string.where_no);
        // Each sector includes its upper bound, as on the compass screen, so every heading
        // 0..359 gets a direction word.
        if (azimuth >= 350 || azimuth <= 10) where = getString(R.string.nort);
        // Heading 281 falls here and reads northwest; 280 falls in the next sector and reads west.
        if (azimuth < 350 && azimuth > 280) where = getString(R.string.nortw);
        if (azimuth <= 280 && azimuth > 260) where = getString(R.string.west);
        if (azimuth <= 260 && azimuth > 190) where = getString(R.string.southw);
        if (azimuth <= 190 && azimuth > 170) where = getString(R.string.south);
        if (azimuth <= 170 && azimuth > 100) where = getString(R.string.southe);
        if (azimuth <= 100 && azimuth > 80) where = getString(R.string.est);
        if (azimuth <= 80 && azimuth > 10) where = getString(R.string.nort_e);
        compassAzimuthText.setText(azimuth + "°" + where);
        // Heading minus target, folded below into -180..180. For example, heading 100 with target
        // 160 gives -60, shown as "60° right". Heading 200 with target 160 gives 40, shown as "40°
        // left".
        int azimuthLeftRight = azimuth - targetAzimuth;
        // The way past north is taken when it is shorter: heading 350 and target 10 give -20.
        if (azimuthLeftRight > 180) azimuthLeftRight -= 360;
        if (azimuthLeftRight < -180) azimuthLeftRight += 360;
       // A negative difference is shown as a right turn with its sign removed. Zero falls into the
       // left branch, but the match branch below overwrites that text when the target is above 0.
       if (azimuthLeftRight < 0)
        {
            azimuthDegreesText.setText((azimuthLeftRight * -1)+"° " + getString(R.string.right_deg));


        }
        else
            {
            azimuthDegreesText.setText(azimuthLeftRight+"° " + getString(R.string.left_deg));

        }
        // A match needs the whole-degree heading to equal the target exactly. Because the check
        // runs on every event, the phone vibrates for 200 ms on each event while the match holds.
        if (azimuth == targetAzimuth && targetAzimuth > 0)
        {

            if (vibrator != null) {
                vibrator.vibrate(200);
            }
            satelliteAzimuthIcon.setImageResource(R.drawable.ic_satellite_icon_red);
            azimuthDegreesText.setText(R.string.perfct_deg);
            azimuthDegreesText.setTextColor(Color.RED);
            final String speakText = getString(R.string.speak_match);

        }
        else
            {
              // Whenever the heading moves off the target, the normal icon, the down arrow and
              // white text are restored.
              satelliteAzimuthIcon.setImageResource(R.drawable.ic_satellite_icon);
            arrowImage.setImageResource(R.drawable.downarrow);
              azimuthDegreesText.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {


    }

    /**
     * Connecting here makes onConnected run once the client is ready; onStop disconnects again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (this.googleApiClient.isConnected()) {

            this.googleApiClient.disconnect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Reconnects immediately, which leads to onConnected again on success.
     */
    @Override
    public void onConnectionSuspended(int cause) {

        googleApiClient.connect();
    }

    /**
     * Returns without a location when neither fine nor coarse permission is granted. Otherwise it
     * subscribes to updates, reads the last known fix, and prepares the map only when that fix
     * exists. When it does not, onLocationChanged prepares the map later.
     */
    @Override
    public void onConnected(Bundle bundle) {


        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        requestLocationUpdates();
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        if (lastLocation == null)
        {

            requestLocationUpdates();
        }


        try
        {
            if (lastLocation != null)
            {

                // The map fragment is looked up by its id in the layout. If it is absent, nothing
                // happens; if present, getMapAsync calls onMapReady.
                SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_Map);

                if (supportMapFragment != null)
                {
                    supportMapFragment.getMapAsync(this);
                }

            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Receives fixes from the high-accuracy request made in requestLocationUpdates.
     */
    @Override
    public void onLocationChanged(Location location) {

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Each fix replaces the one read in onConnected, which the buttons and the dialog need.
        lastLocation = location;
        // Without a fix at connection the map was not prepared; a later fix prepares it.
        if (userLatLng == null)
        {
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_Map);
            if (supportMapFragment != null)
            {
                supportMapFragment.getMapAsync(this);
            }
        }
    }

    /**
     * Each call builds a new high-accuracy request. It subscribes this activity only when fine or
     * coarse permission is granted, and fixes are delivered to onLocationChanged.
     */
    public void requestLocationUpdates() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            switch (requestCode)
            {
                case 100:
                    if (grantResults.length > 0)
                    {
                        int fineGps = grantResults[0];

                    }
        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled. It also reassigns the
     * locationManager field as a side effect.
     */
    public final boolean isLocationEnabled() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * When both flags are true, the accelerometer and magnetometer pair was registered. When only
     * sensorsRegistered is true, it is treated as the rotation-vector case. When neither is true,
     * nothing is removed.
     */
    public final void unregisterSensors() {
        if (sensorsRegistered && magnetometerRegistered) {
            sensorManager.unregisterListener(this, accelerometerSensor);
            sensorManager.unregisterListener(this, magnetometerSensor);
        } else if (sensorsRegistered) {
            sensorManager.unregisterListener(this, rotationVectorSensor);
        }
    }

    /**
     * Stops any running vibration and detaches the sensor listeners so no sensor updates arrive
     * while paused; onResume reattaches them.
     */
    @Override
    public void onPause() {
        super.onPause();
        vibrator.cancel();
        unregisterSensors();

    }

    /**
     * Releases the text-to-speech engine created in onCreate. The vibrator is non-null here
     * because onCreate assigns it.
     */
    @Override
    public void onDestroy() {
        vibrator.cancel();
        textToSpeech.shutdown();
        super.onDestroy();
    }

    /**
     * Reattaches the sensors, then restores the button label and the target heading from AdState.
     * This brings the compass back in line with the stored satellite when the screen returns to
     * the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerSensors();

        if (AdState.satelliteName == null)
        {
            AdState.satelliteName = "Select ARSatellite";
        } else
            {
            selectSatelliteButton.setText(""+AdState.satelliteName);
            targetAzimuth = AdState.azimuth;


        }

    }
}
