/*
 * Shows a satellite map centred on the device with a marker and a straight line toward the
 * selected satellite's coordinates, and opens azimuth, elevation and LNB skew screens. onCreate
 * wires the buttons and a full-screen map-type dialog, and builds the Play services client, which
 * onStart connects. onConnected checks permission, asks for location updates, reads the last known
 * fix and, only when one exists, asks the map fragment for its map; onMapReady then draws. A
 * satellite picked on another screen comes back through onActivityResult, is copied into static
 * AdState fields and is redrawn at once if the map is ready. The currentLocation and googleMap
 * fields, plus the AdState statics, are the state that these callbacks and the button handlers
 * share.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dish.satellite.finder.aligner.core.shared.DialogAdLoader;

import com.dish.app.satellite.finder.main.common.CurrentLocationClickListener;
import com.dish.app.satellite.finder.main.common.HelpClickListener;
import com.dish.app.satellite.finder.main.common.HybridMapClickListener;
import com.dish.app.satellite.finder.main.common.MapDialogButtonClickListener;
import com.dish.app.satellite.finder.main.common.MapTypesClickListener;
import com.dish.app.satellite.finder.main.common.NormalMapClickListener;
import com.dish.app.satellite.finder.main.common.SatByCompassClickListener;
import com.dish.app.satellite.finder.main.common.SatInfoClickListener;
import models.SatelliteInfo;
import com.dish.app.satellite.finder.main.common.SatelliteMapClickListener;
import com.dish.app.satellite.finder.main.common.SelectSatelliteClickListener;
import com.dish.app.satellite.finder.main.common.TerrainMapClickListener;
import ads.AdManager;
import com.dish.app.satellite.finder.main.common.fragments.AzimuthFragment;
import com.dish.app.satellite.finder.main.common.fragments.ElevationFragment;
import com.dish.app.satellite.finder.main.common.fragments.LnbSkewFragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * One instance receives the map callback, the client's connection callbacks and every location
 * fix, so all of them work on the same fields.
 */
public class SatelliteMapActivity extends AppCompatActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    /**
     * Found in onCreate; the azimuth, elevation and skew buttons get inline handlers, and the
     * others get listener objects that are handed this activity.
     */
    public Button selectSatelliteButton,azimuthButton,elevationButton,lnbSkewButton;
    public Button satInfoButton, satByCompassButton;
    public ImageView helpButton;
    public ImageView mapTypesButton;
    public ImageView currentLocationButton;
    public ImageView satelliteMapOption;
    public ImageView normalMapOption;
    public Button mapDialogButton;
    /**
     * mapTypeDialog is built once in onCreate and closed in onDestroy if it is still showing.
     */
    public Dialog mapTypeDialog, satInfoDialog;
    public Button mapTypeButtonOne;
    public ImageView terrainMapOption, hybridMapOption;
    public TextView mapTypeLabelOne, mapTypeLabelTwo, mapTypeLabelThree, mapTypeLabelFour, mapTypeLabelFive,adLoadingText;
    /**
     * Stays null until onConnected reads a last known fix or onLocationChanged delivers one; the
     * measurement buttons and both drawing paths read it.
     */
    public Location currentLocation;
    public LocationManager locationManager;
    /**
     * Stays null until onMapReady runs, so onActivityResult tests it before redrawing.
     */
    public GoogleMap googleMap;
    public SensorManager sensorManager;
    public FrameLayout nativeAdContainer,adContainer,adContainerTwo;

    public static int activeSatelliteCount;

    /**
     * Rebuilt on every startLocationUpdates call.
     */
    public LocationRequest locationRequest;
    /**
     * Built in onCreate, connected in onStart, disconnected in onStop; each reconnect runs
     * onConnected again, which asks for the map and redraws it.
     */
    public GoogleApiClient googleApiClient;


    /**
     * Filled only from the result intent in onActivityResult; the drawing code reads the copies in
     * AdState instead.
     */
    public SatelliteInfo selectedSatellite;

    /**
     * Reached only through getMapAsync in onConnected, which runs after currentLocation was found
     * non-null. Any exception is printed and
     * swallowed, which can leave the map half drawn.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        try{

        // Kept so that onActivityResult can redraw later without waiting for another map callback.
        this.googleMap = googleMap;
        // Add a polyline from current location to the selected satellite
        LatLng currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(currentLatLng);
        markerOptions.title("Your Position");

        googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
        // The second move replaces the first; the zoom ends at 16 when no location permission is
        // granted and at 17 when the branch below runs.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16.0F)); // Zoom level 16

            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

            // With neither location permission granted, only the camera and map type are set, and
            // no marker or line is drawn.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //do Nothing
            }else {


                // Clearing first removes the marker and line of an earlier draw, so repeated
                // onMapReady calls (for example after each reconnect) do not stack overlays.
                googleMap.clear();

                UiSettings uiSettings = googleMap.getUiSettings();
                uiSettings.setZoomControlsEnabled(false);

                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 17.0F));




            googleMap.addMarker(markerOptions);

                LatLng start = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                // The far end comes from the static AdState fields, so it shows the last satellite
                // chosen in this process, or whatever those fields hold before any choice.
                LatLng end = new LatLng(AdState.satelliteLatitude, AdState.satelliteLongitude);

                // Create polyline options and add the specified points
                PolylineOptions polylineOptions = new PolylineOptions();
                // Only two points, so the line is a single segment from the user to the satellite
                // coordinates; geodesic is left at its default.
                LatLng[] points = {start, end};
                polylineOptions.add(points);
                polylineOptions.width(8.0F); // Set the width of the polyline
                polylineOptions.color(ContextCompat.getColor(this, R.color.polyline_color)); // Set the color of the polyline

                // Add the polyline to the map
                Polyline googlePolyline=googleMap.addPolyline(polylineOptions);

                // The custom cap is drawn only at the satellite end of the line.
                CustomCap endCap = new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.polyline_cap));
                googlePolyline.setEndCap(endCap);

            }

    }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1100 with RESULT_OK is handled; cancelled or other results leave the
        // map and AdState unchanged.
        if (requestCode == 1100 && resultCode == RESULT_OK) {
            // The chosen satellite travels as a Serializable extra under "satObject".
            selectedSatellite = (SatelliteInfo) data.getSerializableExtra("satObject");
            // Appending "" means a null name shows as the text "null" rather than failing.
            selectSatelliteButton.setText(selectedSatellite.name+"");
            // Copying into the static AdState fields lets the button handlers, onCreate and
            // onResume read the selection back, even after this activity is recreated, as long as
            // the process lives.
            AdState.satelliteLatitude= selectedSatellite.getLatitude();
            AdState.satelliteLongitude= selectedSatellite.getLongitude();
            AdState.satelliteName= selectedSatellite.name+"";
            AdState.azimuth= selectedSatellite.getAzimuth();
            AdState.elevation= selectedSatellite.getElevation();
            AdState.lnbSkew= selectedSatellite.getLnbSkew();
            AdState.satelliteData= selectedSatellite.data;

            // If currentLocation is still null, the exception is printed and nothing is redrawn,
            // although AdState already holds the new satellite.
            try{


                // Set up the MarkerOptions for your location
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                markerOptions.title("Your Position");

                // When the map is not ready yet, only AdState is updated, and onMapReady later
                // draws the line from those values.
                if (googleMap != null) {
                    // Clear the map
                    googleMap.clear();

                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 17.0F));


                    googleMap.addMarker(markerOptions);

                    LatLng start = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    LatLng end = new LatLng(AdState.satelliteLatitude, AdState.satelliteLongitude);

                    // Create polyline options and add the specified points
                    PolylineOptions polylineOptions = new PolylineOptions();
                    LatLng[] points = {start, end};
                    polylineOptions.add(points);
                    polylineOptions.width(8.0F); // Set the width of the polyline
                    polylineOptions.color(ContextCompat.getColor(this, R.color.polyline_color)); // Set the color of the polyline

                    // Add the polyline to the map
                    Polyline googlePolyline=googleMap.addPolyline(polylineOptions);

                    CustomCap endCap = new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.polyline_cap));
                    googlePolyline.setEndCap(endCap);

                }

            }catch ( Exception e){
                e.printStackTrace();
            }


        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satellite_map);

        getSupportActionBar().hide();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Banner Ad Integration
        adContainer = findViewById(R.id.satellite_Map_banner);

        // The banner is requested into the layout's container before any location work starts.
        AdManager.getInstance().loadBannerAd(this, adContainer);

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);

        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);

        // The client is only built here; no connection happens until onStart.
        googleApiClient= builder.build();

        // Check whether GPS or network location is enabled
       locationManager=
                (LocationManager)getSystemService(Context.LOCATION_SERVICE);

         if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                 && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

         }

        locationManager=
                (LocationManager)getSystemService(Context.LOCATION_SERVICE);

        // Initialize Ui Component
        mapTypesButton = findViewById(R.id.btn_mapTypes);
        selectSatelliteButton = findViewById(R.id.btn_SelectSatellite);
        satInfoButton = findViewById(R.id.btn_Satinfo);
        satByCompassButton= findViewById(R.id.btn_satbyCompass);
        helpButton = findViewById(R.id.btn_Help);
        currentLocationButton = findViewById(R.id.btn_mapCurrentLoc);
        azimuthButton=findViewById(R.id.btn_mapAzimuth);
        lnbSkewButton=findViewById(R.id.btn_mapLNB_Skew);
        elevationButton=findViewById(R.id.btn_mapElevation);


        // The guard tests currentLocation, not whether a satellite was chosen; without a fix, only
        // the toast appears.
        azimuthButton.setOnClickListener(view -> {

            if (currentLocation != null) {
                Bundle bundle = new Bundle();
                // Azimuth is passed as an int under "azimuth", while elevation and skew below are
                // passed as doubles; each fragment must read the same key and type.
                bundle.putInt("azimuth", AdState.azimuth);
                Fragment fragment = new AzimuthFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = SatelliteMapActivity.this.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replacing the root container and adding to the back stack lets the back key
                // return to the map.
                fragmentTransaction.replace(R.id.activity_satellite_map, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }else {

             Toast.makeText(SatelliteMapActivity.this,R.string.toast_plz_select_sat,Toast.LENGTH_SHORT).show();


            }

        });



        // Same pattern as the azimuth button, sending AdState.elevation under "elevation".
        elevationButton.setOnClickListener(view -> {

            if (currentLocation != null) {
                Bundle bundle = new Bundle();
                bundle.putDouble("elevation", AdState.elevation);
                Fragment fragment = new ElevationFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = SatelliteMapActivity.this.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.activity_satellite_map, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }else {

                Toast.makeText(SatelliteMapActivity.this,R.string.toast_plz_select_sat,Toast.LENGTH_SHORT).show();


            }

        });


        // Same pattern again, sending AdState.lnbSkew under "lnbskew".
        lnbSkewButton.setOnClickListener(view -> {

            if (currentLocation != null) {
                Bundle bundle = new Bundle();
                bundle.putDouble("lnbskew", AdState.lnbSkew);
                Fragment fragment = new LnbSkewFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = SatelliteMapActivity.this.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.activity_satellite_map, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }else {

                Toast.makeText(SatelliteMapActivity.this,R.string.toast_plz_select_sat,Toast.LENGTH_SHORT).show();


            }

        });


        selectSatelliteButton.setOnClickListener(new SelectSatelliteClickListener(this));


        // Sat info button On Click
        satInfoButton.setOnClickListener(new SatInfoClickListener(this));

        // Sat By Compass button On Click
        satByCompassButton.setOnClickListener(new SatByCompassClickListener(this));

        helpButton.setOnClickListener(new HelpClickListener(this));
        mapTypesButton.setOnClickListener(new MapTypesClickListener(this));
        currentLocationButton.setOnClickListener(new CurrentLocationClickListener(this));

        // Map Type Button Dialog
        mapTypeDialog = new Dialog(SatelliteMapActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mapTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mapTypeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mapTypeDialog.setCancelable(false);
        mapTypeDialog.setContentView(R.layout.maptype_style);

        // These views are looked up in the dialog's layout, not the activity's, so they exist even
        // before the dialog is shown.
        normalMapOption = mapTypeDialog.findViewById(R.id.normal_map);
        satelliteMapOption = mapTypeDialog.findViewById(R.id.satellite_map);
        hybridMapOption = mapTypeDialog.findViewById(R.id.hybrid_map);
        terrainMapOption = mapTypeDialog.findViewById(R.id.terrain_map);
        mapDialogButton=mapTypeDialog.findViewById(R.id.map_dialoge_btn);
        adLoadingText=mapTypeDialog.findViewById(R.id.ad_Loading_tv);
        mapDialogButton.setOnClickListener(new MapDialogButtonClickListener(this));

        // Native ad container
        nativeAdContainer=mapTypeDialog.findViewById(R.id.satellite_Map_type_Native_ad);

        // Load native ad
        AdManager.getInstance().loadNativeAd(SatelliteMapActivity.this, new DialogAdLoader(this));


        normalMapOption.setOnClickListener(new NormalMapClickListener(this));
        satelliteMapOption.setOnClickListener(new SatelliteMapClickListener(this));
        hybridMapOption.setOnClickListener(new HybridMapClickListener(this));

        terrainMapOption.setOnClickListener(new TerrainMapClickListener(this));

// On the first run the static name is set to a default label and the button keeps its layout text;
// afterwards the stored name is shown.
if(AdState.satelliteName==null){
    AdState.satelliteName = "Select ARSatellite";

}
else {
    selectSatelliteButton.setText(AdState.satelliteName+"");
}

    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Without either location permission, nothing happens here: no updates are requested and
        // no map is requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //do Nothing
        }else {
            // Updates are requested before reading the last fix, and again if that read returns
            // null; each call builds a new LocationRequest.
            startLocationUpdates();
            currentLocation= LocationServices.FusedLocationApi
                    .getLastLocation(googleApiClient);

            if(currentLocation == null){
                startLocationUpdates();
            }
            // The map is requested only when a fix exists; later fixes from onLocationChanged
            // update the field but do not request the map.
            if (currentLocation != null) {


                try {


                    // The map fragment is found by its id in this activity's layout; if it is
                    // missing, nothing is drawn and no error is shown.
                    SupportMapFragment fragment= (SupportMapFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.satby_google_Map);

                    if (fragment != null) {
                        fragment.getMapAsync(this);
                    }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

            }else{
                Toast.makeText(this,"Location not Detected",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Asks for high-accuracy fixes with the request's default intervals, delivered to
     * onLocationChanged on this activity.
     */
    public void startLocationUpdates() {
        LocationRequest request= LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.locationRequest=request;
        // The permission check is repeated because requestLocationUpdates needs a granted
        // permission at the time of the call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //do Nothing
        }else {
         LocationServices.FusedLocationApi
                    .requestLocationUpdates(googleApiClient, locationRequest, this);
        }

    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnecting leads to onConnected again, which repeats the location request and the map
        // request.
        googleApiClient.connect();
    }

    /**
     * Failures are ignored, so no location or map follows a failed connection.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Each fix replaces currentLocation, which the buttons and the next redraw read.
     */
    @Override
    public void onLocationChanged(Location location) {
        location.getLatitude();
        location.getLongitude();
        currentLocation = location;
    }

    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still showing before the activity goes away avoids a leaked
        // window.
        if (mapTypeDialog != null && mapTypeDialog.isShowing()) {
            mapTypeDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the button label when returning from other screens that may have changed
        // AdState.satelliteName.
        if(AdState.satelliteName==null){
            AdState.satelliteName = "Select ARSatellite";

        }
        else {
            selectSatelliteButton.setText(AdState.satelliteName+"");
        }
    }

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
        // Disconnecting while stopped ends the location updates tied to this client; onStart
        // connects again.
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }
}
