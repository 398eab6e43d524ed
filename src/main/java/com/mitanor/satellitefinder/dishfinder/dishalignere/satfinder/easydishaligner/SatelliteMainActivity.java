/*
 * Runs the home screen: a navigation drawer, five feature tiles that start
 * SatelliteFinderActivity, FindLocationActivity, KiblaCompassActivity, LevelMeter and
 * SatelliteCompassActivity, a native ad, and a full-screen exit dialog, all built once in
 * onCreate. Every tile first requires an active network. The satellite and location tiles also
 * need fine-location permission and an enabled GPS provider, and they show a permission or
 * location-settings dialog when either is missing. The tile that asked for permission is recorded
 * in pendingAction so onRequestPermissionsResult can continue to that tile's screen after a grant.
 * Drawer items replay tile clicks, back closes the drawer or shows the exit dialog, and static
 * fields in AdState are cleared on create and on every resume.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import app.dish.satellite.finder.aligner.core.shared.DialogAdLoader;
import ads.AdManager;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.bubblelevel.LevelMeter;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.hqibla.KiblaCompassActivity;

/**
 * Registered in onCreate as the drawer's item listener, so menu taps arrive in
 * onNavigationItemSelected.
 */
public class SatelliteMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * gpsEnabled is refreshed from isProviderEnabled right before each use, so the user can switch
     * GPS on or off between taps and the next check still sees the current setting.
     */
    public LocationManager locationManager; public Dialog exitDialog; public boolean gpsEnabled;
    /**
     * These button fields belong to whichever dialog was built most recently, and each new dialog
     * overwrites them. Every listener captures its own local dialog, so an older dialog still
     * dismisses itself.
     */
    public Button permissionNoButton, permissionYesButton;
    public Button runtimePermissionNoButton, runtimePermissionYesButton;
    public Button runtimeFindLocationNoButton, runtimeFindLocationYesButton;
    public Button exitNoButton, exitYesButton;
    public Button star1Button, star2Button, star3Button, star4Button, star5Button;
    /**
     * Empty until the satellite or location tile is tapped, then "findSatellite" or
     * "findLocation". The other tiles leave it unchanged, so it keeps the last of those two
     * values.
     */
    public TextView adLoadingText; public String pendingAction = "";
    public DrawerLayout drawerLayout; public FrameLayout nativeAdFrame, exitNativeAdFrame;
    public NavigationView navigationView; public SensorManager sensorManager;
    /**
     * helpButton and toggleButton are assigned later in onCreate. These fields are public, and
     * several listener classes receive the activity itself.
     */
    public ConstraintLayout satelliteButton, locationButton, helpButton, levelMeterButton, kaabaButton; public ImageView toggleButton;

    /**
     * Returns false when there is no active network (getActiveNetworkInfo gives null) and
     * otherwise reports whether that network is connected. Every tile calls this first.
     */
    public static boolean isInternetAvailable(SatelliteMainActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes priority: the first back press only closes it, and a second press
        // reaches the exit dialog.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            // exitDialog is created in onCreate. Because it is not cancelable, back presses while
            // it shows do not close it, which leaves that to its buttons and to the dismiss calls
            // further down.
            exitDialog.show();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_navigation);
        // With the action bar hidden, toggleButton is what opens the drawer.
        getSupportActionBar().hide();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        adLoadingText = findViewById(R.id.ad_Loading_tv);
        nativeAdFrame = findViewById(R.id.satellite_Main_Native_ad);
        // Loads the main screen's ad asynchronously. When it arrives, the ad goes into
        // nativeAdFrame and the loading label is hidden.
        AdManager.getInstance().loadAd(this, new AdListener() {
            @Override
            public void onAdLoaded(NativeAd adResult) {
                AdManager.getInstance().showNativeAd(SatelliteMainActivity.this, nativeAdFrame, adResult);
                // The label is looked up by id here rather than read from adLoadingText. That
                // field is repointed at the exit dialog's label later in onCreate, and this
                // callback may run after that.
                findViewById(R.id.ad_Loading_tv).setVisibility(View.GONE);
            }
        });
        drawerLayout = findViewById(R.id.main_nav_drawer);
        navigationView = findViewById(R.id.sat_navigation);
        navigationView.setNavigationItemSelectedListener(this);
        satelliteButton = findViewById(R.id.btn_satellite);
        locationButton = findViewById(R.id.main_btn_Loc);
        levelMeterButton = findViewById(R.id.main_btn_Level_Meter);
        kaabaButton = findViewById(R.id.main_btn_kaaba);
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before any check, so it is recorded even when the tap ends at the internet
                // toast.
                pendingAction = "findLocation";
                // The checks run in a fixed order: network, then fine-location permission, then
                // GPS provider. Only when all three pass does FindLocationActivity start.
                if (isInternetAvailable(SatelliteMainActivity.this)) {
                    boolean hasLocationPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    if (hasLocationPermission) {
                        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if (gpsEnabled) {
                            Intent i = new Intent(SatelliteMainActivity.this, FindLocationActivity.class);
                            startActivity(i);
                        } else {
                            // Permission is held but GPS is off, so the user is offered the system
                            // location settings instead of the feature.
                            AlertDialog.Builder permissionDialogBuilder = new AlertDialog.Builder(SatelliteMainActivity.this);
                            View dialogView = ((LayoutInflater) SatelliteMainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.permission_dialoge, null);
                            permissionDialogBuilder.setView(dialogView);
                            // Not cancelable: the dialog closes only through its No or Yes button.
                            permissionDialogBuilder.setCancelable(false);
                            AlertDialog permissionDialog = permissionDialogBuilder.create();
                            permissionDialog.show();
                            // The buttons are looked up through the dialog after show(), once
                            // dialogView has been attached to it.
                            permissionNoButton = permissionDialog.findViewById(R.id.permission_dialoge_btn_No);
                            permissionYesButton = permissionDialog.findViewById(R.id.permission_dialoge_btn_Yes);
                            permissionNoButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    permissionDialog.dismiss();
                                }
                            });
                            permissionYesButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the system location settings. Coming back only
                                    // triggers onResume, which does not recheck GPS, so the tile
                                    // has to be tapped again.
                                    Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(i);
                                    permissionDialog.dismiss();
                                }
                            });
                        }
                    } else {
                        // Permission is missing. The location tile explains this with
                        // runtime_findloc_dialog, while the satellite tile uses
                        // runtime_permission_dialog.
                        AlertDialog.Builder permissionDialogBuilder = new AlertDialog.Builder(SatelliteMainActivity.this);
                        View dialogView = ((LayoutInflater) SatelliteMainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.runtime_findloc_dialog, null);
                        permissionDialogBuilder.setView(dialogView);
                        permissionDialogBuilder.setCancelable(false);
                        AlertDialog permissionDialog = permissionDialogBuilder.create();
                        permissionDialog.show();
                        runtimeFindLocationNoButton = permissionDialog.findViewById(R.id.runtime_findLocation_dialoge_btn_No);
                        runtimeFindLocationYesButton = permissionDialog.findViewById(R.id.runtime_findLocation_dialoge_btn_Yes);
                        runtimeFindLocationNoButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                permissionDialog.dismiss();
                            }
                        });
                        runtimeFindLocationYesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(SatelliteMainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    ActivityCompat.requestPermissions(SatelliteMainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                                } else {
                                    ActivityCompat.requestPermissions(SatelliteMainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                                }
                                // The dialog closes right after the request. The user's answer
                                // comes back in onRequestPermissionsResult with request code 1,
                                // where pendingAction decides what happens next.
                                permissionDialog.dismiss();
                            }
                        });
                    }
                } else {
                    // Without a network, neither the permission check nor the GPS check runs.
                    Toast.makeText(SatelliteMainActivity.this, "Please Check Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        satelliteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the location tile, but a full pass starts SatelliteFinderActivity
                // and a grant is routed by the "findSatellite" value.
                pendingAction = "findSatellite";
                if (isInternetAvailable(SatelliteMainActivity.this)) {
                    boolean hasLocationPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    if (hasLocationPermission) {
                        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if (gpsEnabled) {
                            Intent i = new Intent(SatelliteMainActivity.this, SatelliteFinderActivity.class);
                            startActivity(i);
                        } else {
                            AlertDialog.Builder permissionDialogBuilder = new AlertDialog.Builder(SatelliteMainActivity.this);
                            View dialogView = ((LayoutInflater) SatelliteMainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.permission_dialoge, null);
                            permissionDialogBuilder.setView(dialogView);
                            permissionDialogBuilder.setCancelable(false);
                            AlertDialog permissionDialog = permissionDialogBuilder.create();
                            permissionDialog.show();
                            permissionNoButton = permissionDialog.findViewById(R.id.permission_dialoge_btn_No);
                            permissionYesButton = permissionDialog.findViewById(R.id.permission_dialoge_btn_Yes);
                            permissionNoButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    permissionDialog.dismiss();
                                }
                            });
                            permissionYesButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(i);
                                    permissionDialog.dismiss();
                                }
                            });
                        }
                    } else {
                        AlertDialog.Builder permissionDialogBuilder = new AlertDialog.Builder(SatelliteMainActivity.this);
                        View dialogView = ((LayoutInflater) SatelliteMainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.runtime_permission_dialog, null);
                        permissionDialogBuilder.setView(dialogView);
                        permissionDialogBuilder.setCancelable(false);
                        AlertDialog permissionDialog = permissionDialogBuilder.create();
                        permissionDialog.show();
                        runtimePermissionNoButton = permissionDialog.findViewById(R.id.runtime_permission_dialoge_btn_No);
                        runtimePermissionYesButton = permissionDialog.findViewById(R.id.runtime_permission_dialoge_btn_Yes);
                        runtimePermissionNoButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                permissionDialog.dismiss();
                            }
                        });
                        runtimePermissionYesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both branches issue the same request with code 1, the code that
                                // onRequestPermissionsResult checks.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(SatelliteMainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    ActivityCompat.requestPermissions(SatelliteMainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                                } else {
                                    ActivityCompat.requestPermissions(SatelliteMainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                                }
                                permissionDialog.dismiss();
                            }
                        });
                    }
                } else {
                    Toast.makeText(SatelliteMainActivity.this, "Please Check Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        kaabaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Kibla compass needs only a network: no permission or GPS check is made here.
                if (isInternetAvailable(SatelliteMainActivity.this)) {
                    Intent i = new Intent(SatelliteMainActivity.this, KiblaCompassActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(SatelliteMainActivity.this, "Please Check Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        levelMeterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level meter is also gated on network availability, even though no location
                // or sensor check is made.
                if (isInternetAvailable(SatelliteMainActivity.this)) {
                    Intent i = new Intent(SatelliteMainActivity.this, LevelMeter.class);
                    startActivity(i);
                } else {
                    Toast.makeText(SatelliteMainActivity.this, "Please Check Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        helpButton = findViewById(R.id.main_btn_help);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInternetAvailable(SatelliteMainActivity.this)) {
                    // The compass opens only if both sensors exist. The "not supported" message
                    // appears when the magnetic field sensor or the accelerometer is
                    // missing.
                    if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null
                            && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
                        // The help tile starts SatelliteCompassActivity, and only after the sensor
                        // check above.
                        Intent i = new Intent(SatelliteMainActivity.this, SatelliteCompassActivity.class);
                        startActivity(i);
                    } else {
                        Toast.makeText(SatelliteMainActivity.this, "Your Device Sensor Does not Support ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SatelliteMainActivity.this, "Please Check Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        toggleButton = findViewById(R.id.toggle_button);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the start drawer, or closes it when it is already open
                if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.openDrawer(Gravity.START, true);
                } else {
                    drawerLayout.closeDrawer(Gravity.START);
                }
            }
        });
        // The exit dialog is built once and reused by every back press. Its theme makes it full
        // screen with no title bar.
        exitDialog = new Dialog(SatelliteMainActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The platform requires window features to be requested before content is set, so this
        // call must stay ahead of setContentView.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Stretches the window to match the parent in both directions, so the dialog covers the
        // whole activity.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Not cancelable, so back and outside touches cannot dismiss it.
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_customdialog);
        star1Button = exitDialog.findViewById(R.id.star1);
        star2Button = exitDialog.findViewById(R.id.star2);
        star3Button = exitDialog.findViewById(R.id.star3);
        star4Button = exitDialog.findViewById(R.id.star4);
        star5Button = exitDialog.findViewById(R.id.star5);
        exitNoButton = exitDialog.findViewById(R.id.exit_dialog_no);
        exitYesButton = exitDialog.findViewById(R.id.exit_dialog_yes);
        // From here on adLoadingText refers to the exit dialog's loading label, not the main
        // screen's. Both layouts use the same id.
        adLoadingText = exitDialog.findViewById(R.id.ad_Loading_tv);
        // exitNativeAdFrame and adLoadingText are public fields, so code holding this activity,
        // such as the DialogAdLoader below, can reach the exit dialog's views.
        exitNativeAdFrame = exitDialog.findViewById(R.id.satellite_Main_Exit_Native_ad);
        // A second ad load, with a DialogAdLoader built around this activity as the callback,
        // separate from the main screen's anonymous listener.
        AdManager.getInstance().loadAd(this, new DialogAdLoader(this));
        // The five star buttons and the yes/no buttons each get their own listener class,
        // constructed with this activity.
        star1Button.setOnClickListener(new ExitStar1ClickListener(this));
        star2Button.setOnClickListener(new ExitStar2ClickListener(this));
        star3Button.setOnClickListener(new ExitStar3ClickListener(this));
        star4Button.setOnClickListener(new ExitStar4ClickListener(this));
        star5Button.setOnClickListener(new ExitStar5ClickListener(this));
        exitNoButton.setOnClickListener(new ExitNoClickListener(this));
        exitYesButton.setOnClickListener(new ExitYesClickListener(this));
        // onResume also calls this right after onCreate, so at launch AdState is cleared twice.
        resetAdState();
        // Runs at every launch regardless of location permission, so the GPS settings dialog can
        // appear before any tile is tapped.
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            AlertDialog.Builder permissionDialogBuilder = new AlertDialog.Builder(SatelliteMainActivity.this);
            View dialogView = ((LayoutInflater) SatelliteMainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.permission_dialoge, null);
            permissionDialogBuilder.setView(dialogView);
            permissionDialogBuilder.setCancelable(false);
            AlertDialog permissionDialog = permissionDialogBuilder.create();
            permissionDialog.show();
            permissionNoButton = permissionDialog.findViewById(R.id.permission_dialoge_btn_No);
            permissionYesButton = permissionDialog.findViewById(R.id.permission_dialoge_btn_Yes);
            // These listener classes receive both the activity and the dialog they belong to.
            permissionNoButton.setOnClickListener(new PermissionNoClickListener(this, permissionDialog));
            permissionYesButton.setOnClickListener(new PermissionYesClickListener(this, permissionDialog));
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1 is handled, the code used by both tiles' requests. An empty grantResults, as
        // happens when a request is interrupted, is ignored with no toast.
        if (requestCode == 1 && grantResults.length > 0) {
            boolean isPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // Example: the satellite tile requested permission, so pendingAction is
            // "findSatellite". On a grant with GPS on, SatelliteFinderActivity starts. With GPS
            // off, the settings dialog appears instead.
            if (isPermissionGranted && pendingAction.equals("findSatellite")) {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gpsEnabled) {
                    Intent i = new Intent(this, SatelliteFinderActivity.class);
                    startActivity(i);
                } else {
                    AlertDialog.Builder permissionDialogBuilder = new AlertDialog.Builder(SatelliteMainActivity.this);
                    View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.permission_dialoge, null);
                    permissionDialogBuilder.setView(dialogView);
                    permissionDialogBuilder.setCancelable(false);
                    AlertDialog permissionDialog = permissionDialogBuilder.create();
                    permissionDialog.show();
                    permissionNoButton = permissionDialog.findViewById(R.id.permission_dialoge_btn_No);
                    permissionYesButton = permissionDialog.findViewById(R.id.permission_dialoge_btn_Yes);
                    permissionNoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            permissionDialog.dismiss();
                        }
                    });
                    permissionYesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(i);
                            permissionDialog.dismiss();
                        }
                    });
                }
            } else if (isPermissionGranted && pendingAction.equals("findLocation")) {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gpsEnabled) {
                    Intent i = new Intent(this, FindLocationActivity.class);
                    startActivity(i);
                } else {
                    AlertDialog.Builder permissionDialogBuilder = new AlertDialog.Builder(SatelliteMainActivity.this);
                    View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.permission_dialoge, null);
                    permissionDialogBuilder.setView(dialogView);
                    permissionDialogBuilder.setCancelable(false);
                    AlertDialog permissionDialog = permissionDialogBuilder.create();
                    permissionDialog.show();
                    permissionNoButton = permissionDialog.findViewById(R.id.permission_dialoge_btn_No);
                    permissionYesButton = permissionDialog.findViewById(R.id.permission_dialoge_btn_Yes);
                    permissionNoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            permissionDialog.dismiss();
                        }
                    });
                    permissionYesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(i);
                            permissionDialog.dismiss();
                        }
                    });
                }
            } else {
                // Reached on denial, and also on a grant while pendingAction holds neither
                // "findSatellite" nor "findLocation".
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * The drawer items stand for the feature tiles: each runs its tile's checks and closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Maps the item id to its tile. Any id other than the four listed, including a help item,
        // falls through to helpButton.
        View tile = id == R.id.nav_satellite ? satelliteButton : id == R.id.nav_location ? locationButton
                : id == R.id.nav_kaaba ? kaabaButton : id == R.id.nav_level_meter ? levelMeterButton : helpButton;
        // performClick runs the tile's own listener, so drawer taps get the same network,
        // permission and GPS checks as tapping the tile.
        tile.performClick();
        drawerLayout.closeDrawer(Gravity.START);
        // Returning true marks the item as handled.
        return true;
    }
    // Clears the ad slots, counters and position kept in AdState; the chosen satellite stays
    public final void resetAdState() {
        // These are static fields, so the reset affects every screen that reads AdState, not just
        // this activity.
        AdState.nativeAd = null;
        AdState.interstitialAd = null;
        AdState.bannerAd = null;
        AdState.clickCount = 0;
        // Position resets to 0.0, 0.0 and statusMessage to an empty string. Callers reading these
        // must treat that pair as "not yet set".
        AdState.latitude = 0.0;
        AdState.longitude = 0.0;
        AdState.statusMessage = "";
    }
    public void dismissExitDialogLater() {
        // The no-argument Handler posts to the calling thread's looper. The runnable fires 2000 ms
        // after this call.
        new Handler().postDelayed(new Runnable() { public void run() {
            // The dialog is checked again when the delay ends, because it may already have been
            // dismissed or the activity destroyed by then.
            if (exitDialog != null && exitDialog.isShowing()) { exitDialog.dismiss(); }
        }}, 2000);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (exitDialog != null && exitDialog.isShowing()) { exitDialog.dismiss(); }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen, for example back from a feature
        // screen or from location settings.
        resetAdState();
    }
}
