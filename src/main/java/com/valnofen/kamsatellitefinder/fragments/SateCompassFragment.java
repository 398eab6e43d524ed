/*
 * Shows a compass that turns the user toward a chosen satellite. It binds its layout, passes
 * lifecycle calls on to an embedded MapView, and reads the heading either from the rotation vector
 * sensor or from the accelerometer and magnetometer pair. Each sensor event rotates the compass
 * views and writes the left or right offset from the target azimuth. When heading and target
 * match, it vibrates and shows the red satellite icon. Targets come from updateBearings, which
 * needs both satellite and location. Map updates run through MapUpdateAction when the map or a new
 * location arrives. Sensors are registered in onResume and released in onPause, and
 * fragmentContext is only set between onAttach and onDetach.
 */
package com.valnofen.kamsatellitefinder.fragments;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.google.android.gms.maps.MapView;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import androidx.navigation.fragment.NavHostFragment;

import ads.support.SatelliteScreenCallback;

import app.camera.BaseBindingFragment;
import app.camera.SatCompassNavAction;
import app.camera.SatCompassDialogAction;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.MapScreenBinding;

import b2.ViewBinding;

import views.ViewBinder;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.GoogleMap;

import mapactions.MapUpdateAction;

import models.SatelliteInfo;

import dialogs.SatDetailSheetFactory;

/**
 * The fragment is its own map, sensor and click listener, so one instance receives map readiness,
 * every sensor event and every button tap handled below.
 */
public final class SateCompassFragment extends BaseBindingFragment<MapScreenBinding> implements OnMapReadyCallback, SensorEventListener, View.OnClickListener {
    /**
     * satellite and location are the inputs of updateBearings; both must be non-null before any
     * target value changes.
     */
    public SatelliteInfo satellite;
    public Location location;
    public Context fragmentContext;
    /**
     * Null until onMapReady runs; onLocationReceived passes it to MapUpdateAction even while it is
     * still null.
     */
    public GoogleMap googleMap;
    /**
     * sensorManager and vibrator may be null. Each use in this class checks first, except the
     * rotation vector branch of registerSensors, which is reached only after a non-null manager
     * returned a sensor.
     */
    public SensorManager sensorManager;
    /**
     * rotationSensor is set only on the rotation vector path, and accelerometer and magnetometer
     * only on the fallback path. unregisterSensors picks which ones to release from the
     * registration flags.
     */
    public Sensor accelerometer, magnetometer,rotationSensor;
    public Vibrator vibrator;


    /**
     * Heading in whole degrees, 0..359 before SatelliteHelpers.roundToInt is applied. The target is 0 until
     * updateBearings computes it.
     */
    public int currentAzimuth;
    public int targetAzimuth;
    /**
     * targetElevation and targetLnbSkew stay doubles and are truncated toward zero by the int cast
     * in showDetail, so 34.8 is shown as 34.
     */
    public double targetElevation;
    public double targetLnbSkew;
    public double satelliteLongitude;
    /**
     * sensorRegistered holds the result of registering either the rotation vector sensor or the
     * accelerometer. magnetometerRegistered is set only on the fallback path, which is how
     * unregisterSensors tells the two paths apart.
     */
    public boolean sensorRegistered,magnetometerRegistered;

    public final static int INITIAL_VALUE = 0;


    /**
     * A 3x3 row-major matrix shared by both sensor paths in onSensorChanged; each path writes it
     * before reading it.
     */
    public final float[] rotationMatrix = new float[9];
    /**
     * getOrientation fills only the first three entries (azimuth, pitch, roll, in radians), and
     * only index 0, the azimuth, is read.
     */
    public final  float[] orientationValues = new float[9];

    /**
     * Each flag becomes true on that sensor's first reading and is not cleared here. Once both are
     * set, every accelerometer or magnetometer event recomputes the heading from the newest copy
     * of each.
     */
    public boolean hasAccelerometerData;
    public boolean hasMagnetometerData;
    /**
     * These buffers keep the latest raw reading of each sensor, because events from the two
     * sensors arrive separately but getRotationMatrix needs both.
     */
    public final float[] gravityValues  = new float[3];
    public final float[] geomagneticValues  = new float[3];


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // fragmentContext is cleared in onDetach. Code that uses it checks for null first or passes it to
        // SatelliteHelpers.withContext.
        fragmentContext = context;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any Exception while destroying the map view or cancelling vibration is caught and
        // ignored; an ExceptionInInitializerError is printed instead of being thrown.
        try
        {

            if (getBinding().mapView != null) {
                getBinding().mapView.onDestroy();
            }

            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Exception e) {
        } catch (ExceptionInInitializerError error) {
            error.printStackTrace();
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        fragmentContext = null;
    }

    @Override
    public final void onPause() {
        // The map is paused, vibration cancelled and sensors released before super.onPause, so no
        // sensor event updates the views after the fragment has paused.
        MapView mapView = getBinding().mapView;
        if (mapView != null) {
            mapView.onPause();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }

        // Sensors registered in onResume are released here, so sensor events and vibration stop together.
        unregisterSensors();

        super.onPause();


    }

    @Override
    public final void onResume() {
        super.onResume();
        // super runs first, then the map, then the sensors. registerSensors may start a dialog
        // action when the device has no usable heading sensor.
        getBinding().mapView.onResume();
        registerSensors();
    }


    @Override
    public final void onStart() {
        super.onStart();
        // MapView needs each lifecycle call passed on from its host, here onStart, for the map to
        // draw and to release its resources.
        getBinding().mapView.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        MapView mapView = getBinding().mapView;
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Screen setup runs through SatelliteScreenCallback with the saved state. fragmentContext
        // is already set here, because onAttach comes before onViewCreated.
        SatelliteHelpers.withContext(fragmentContext, new SatelliteScreenCallback(this, 2, savedInstanceState));
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // The map and the location can arrive in either order. Each callback passes the
        // latest value of the other, which may still be null.
        googleMap = map;
        SatelliteHelpers.withContext(this.fragmentContext, new MapUpdateAction(this.location,map,this,3));
    }

    @Override
    public final void onClick(View v) {
        // A nullable Integer, so a null view leads to no branch at all; taps from ids not listed
        // below are ignored as well.
        Integer viewId;
        if (v != null) {
             viewId = v.getId();
        } else {
            viewId = null;
        }
        if (viewId != null) {
            if (viewId == R.id.getBackButton) {
                // The back button pops this screen off the navigation stack.
                NavHostFragment.findNavController(this).navigateUp();
            } else if (viewId == R.id.satelliteAzimuthButton) {
                // The three value buttons share showDetail, whose switch picks the text by these
                // exact label strings.
                showDetail("Azimuth");
            } else if (viewId == R.id.satelliteElevationButton) {
                showDetail("Elevation");
            } else if (viewId == R.id.satelliteLNBSKEWButton) {
                showDetail("LNB Skew");
            } else if (viewId == R.id.satelliteDetailsButton) {
                // Actions only run while fragmentContext is set, that is, between onAttach and onDetach.
                Context context = this.fragmentContext;
                SatCompassDialogAction action = new SatCompassDialogAction(this, 0);
                if (context != null) {
                    action.invoke(context);
                }
            } else if (viewId == R.id.satelliteSetByMapButton) {
                Context context = this.fragmentContext;
                // Both navigation buttons build a SatCompassNavAction with their navigation action
                // id and invoke it only while a context is attached.
                SatCompassNavAction action = new SatCompassNavAction(this,R.id.action_sateCompassFragment_to_sateMapFragment, 1);
                if (context != null) {
                    action.invoke(context);
                }
            } else if (viewId == R.id.satellitesSelectionButton) {
                Context context = this.fragmentContext;
                SatCompassNavAction action = new SatCompassNavAction(this,R.id.action_sateCompassFragment_to_satellitesFragment, 0);
                if (context != null) {
                    action.invoke(context);
                }
            }
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout, or the
        // cast before the return fails.
        View view  = getLayoutInflater().inflate(R.layout.fragment_sate_compass,null,false);
        // id always holds the id of the view about to be looked up, so when a lookup returns null
        // the nested ifs fall through and the exception names that view. For example, if the map
        // view is missing, id is R.id.mapView when the throw is reached.
        int id = R.id.arrowImageView;
        ImageView arrowImageView = ViewBinder.findChildViewById(view, R.id.arrowImageView);
        if (arrowImageView != null) {
            id = R.id.bottomBannerAds;
            FrameLayout bottomBannerAds = ViewBinder.findChildViewById(view, R.id.bottomBannerAds);
            if (bottomBannerAds != null) {
                id = R.id.btn_Help;
                ImageView btnHelp = ViewBinder.findChildViewById(view, R.id.btn_Help);
                if (btnHelp != null) {
                    id = R.id.compass_azimuth;
                    TextView compassAzimuth = ViewBinder.findChildViewById(view, R.id.compass_azimuth);
                    if (compassAzimuth != null) {
                        id = R.id.compass_Round_Relativelayout;
                        CardView compassRoundRelativelayout = ViewBinder.findChildViewById(view, R.id.compass_Round_Relativelayout);
                        if (compassRoundRelativelayout != null) {
                            id = R.id.getToolBarContent;
                            View getToolBarContent = ViewBinder.findChildViewById(view, R.id.getToolBarContent);
                            if (getToolBarContent != null) {
                                // The toolbar content is wrapped in its own AdLoadingBinding,
                                // which is passed into the screen binding.
                                AdLoadingBinding adLoadingBinding = AdLoadingBinding.bindWithButtons(getToolBarContent);
                                id = R.id.imgMap_Compass;
                                ImageView imgMapCompass = ViewBinder.findChildViewById(view, R.id.imgMap_Compass);
                                if (imgMapCompass != null) {
                                    id = R.id.leftToRightText;
                                    TextView leftToRightText = ViewBinder.findChildViewById(view, R.id.leftToRightText);
                                    if (leftToRightText != null) {
                                        id = R.id.mapView;
                                        MapView mapView = ViewBinder.findChildViewById(view, R.id.mapView);
                                        if (mapView != null) {
                                            id = R.id.rotateRelativeLayout;
                                            RelativeLayout rotateRelativeLayout = ViewBinder.findChildViewById(view, R.id.rotateRelativeLayout);
                                            if (rotateRelativeLayout != null) {
                                                id = R.id.sateImageView;
                                                RelativeLayout sateImageView = ViewBinder.findChildViewById(view, R.id.sateImageView);
                                                if (sateImageView != null) {
                                                    id = R.id.satelliteAzimuthButton;
                                                    AppCompatButton satelliteAzimuthButton = ViewBinder.findChildViewById(view, R.id.satelliteAzimuthButton);
                                                    if (satelliteAzimuthButton != null) {
                                                        id = R.id.satellite_Azimuth_Ig;
                                                        ImageView satelliteAzimuthIg = ViewBinder.findChildViewById(view, R.id.satellite_Azimuth_Ig);
                                                        if (satelliteAzimuthIg != null) {
                                                            id = R.id.satellite_Azimuth_Line;
                                                            ImageView satelliteAzimuthLine = ViewBinder.findChildViewById(view, R.id.satellite_Azimuth_Line);
                                                            if (satelliteAzimuthLine != null) {
                                                                id = R.id.satelliteDetailsButton;
                                                                AppCompatButton satelliteDetailsButton = ViewBinder.findChildViewById(view, R.id.satelliteDetailsButton);
                                                                if (satelliteDetailsButton != null) {
                                                                    id = R.id.satelliteElevationButton;
                                                                    AppCompatButton satelliteElevationButton = ViewBinder.findChildViewById(view, R.id.satelliteElevationButton);
                                                                    if (satelliteElevationButton != null) {
                                                                        id = R.id.satelliteLNBSKEWButton;
                                                                        AppCompatButton satelliteLNBSKEWButton = ViewBinder.findChildViewById(view, R.id.satelliteLNBSKEWButton);
                                                                        if (satelliteLNBSKEWButton != null) {
                                                                            id = R.id.satelliteSetByMapButton;
                                                                            AppCompatButton satelliteSetByMapButton = ViewBinder.findChildViewById(view, R.id.satelliteSetByMapButton);
                                                                            if (satelliteSetByMapButton != null) {
                                                                                id = R.id.satellitesBottomParent;
                                                                                LinearLayout satellitesBottomParent = ViewBinder.findChildViewById(view, R.id.satellitesBottomParent);
                                                                                if (satellitesBottomParent != null) {
                                                                                    id = R.id.satellitesParent;
                                                                                    LinearLayout satellitesParent = ViewBinder.findChildViewById(view, R.id.satellitesParent);
                                                                                    if (satellitesParent != null) {
                                                                                        id = R.id.satellitesSelectionButton;
                                                                                        AppCompatButton satellitesSelectionButton = ViewBinder.findChildViewById(view, R.id.satellitesSelectionButton);
                                                                                        if (satellitesSelectionButton != null) {
                                                                                            id = R.id.texCompAzimuth;
                                                                                            TextView texCompAzimuth = ViewBinder.findChildViewById(view, R.id.texCompAzimuth);
                                                                                            if (texCompAzimuth != null) {
                                                                                                id = R.id.text_compass;
                                                                                                LinearLayout textCompass = ViewBinder.findChildViewById(view, R.id.text_compass);
                                                                                                if (textCompass != null) {
                                                                                                    id = R.id.turnAntenna_tex;
                                                                                                    TextView turnAntennaTex = ViewBinder.findChildViewById(view, R.id.turnAntenna_tex);
                                                                                                    if (turnAntennaTex != null) {
                                                                                                        ConstraintLayout rootView = (ConstraintLayout)view;
                                                                                                        // Reached only when every lookup above found its
                                                                                                        // view.
                                                                                                        return new MapScreenBinding(rootView,arrowImageView,bottomBannerAds,compassAzimuth,adLoadingBinding,mapView,rotateRelativeLayout,sateImageView,satelliteAzimuthButton,satelliteAzimuthIg,satelliteDetailsButton,satelliteElevationButton,satelliteLNBSKEWButton,satelliteSetByMapButton,satellitesSelectionButton);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                        }

                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onLocationReceived(Location location) {
        // Only the location is stored here; targetAzimuth, targetElevation and targetLnbSkew
        // change only when updateBearings runs.
        this.location = location;
        // The same update is issued as in onMapReady, using the newest location with whatever
        // map is stored.
        SatelliteHelpers.withContext(this.fragmentContext, new MapUpdateAction(this.location,googleMap,this,3));
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Unlike the other callbacks, nothing is recorded when the map view does not exist yet.
        MapView mapView = getBinding().mapView;
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // A null event is ignored and leaves every view unchanged.
        if (event != null){
            // The rotation vector path takes one fused reading; getOrientation gives the azimuth
            // in radians, from -π to π.
            if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                SensorManager.getOrientation(rotationMatrix, orientationValues);
                double degrees = Math.toDegrees(orientationValues[0]);
                // Adding 360 and taking the remainder maps -180..180 degrees onto 0..360, and the
                // int cast truncates. For example, -90 gives 270, -0.4 gives 359.6 and then 359,
                // and 0 stays 0.
                currentAzimuth = (int) ((degrees + 360) % 360);
            }

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, gravityValues, 0, event.values.length);
                hasAccelerometerData = true;
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, geomagneticValues, 0, event.values.length);
                hasMagnetometerData = true;
            }
            // Both paths can run for one event, because the flags stay set once the fallback
            // sensors have reported.
            if (hasAccelerometerData && hasMagnetometerData) {
                // Calculate the rotation matrix
                SensorManager.getRotationMatrix(rotationMatrix, null, gravityValues, geomagneticValues);
                SensorManager.getOrientation(rotationMatrix, orientationValues);
                // getOrientation returns the same array it fills, so index 0 of its result is the
                // azimuth in radians.
                double degrees = Math.toDegrees(SensorManager.getOrientation(rotationMatrix, orientationValues)[0]);
                currentAzimuth= (int) ((degrees + 360) % 360);
            }
            // The value from SatelliteHelpers.roundToInt replaces the heading before any of the UI comparisons below
            // use it.
            currentAzimuth = SatelliteHelpers.roundToInt(currentAzimuth);

            // UI updates
            this.getBinding().rotateLayout.setRotation(-(float)currentAzimuth);
            // View rotation is in degrees clockwise. The compass layout turns by minus the
            // heading, so north stays fixed, while the satellite layout sits at the fixed target
            // bearing.
            this.getBinding().satelliteLayout.setRotation(targetAzimuth);
            // The offset is wrapped to -180..180, the shorter turn. Current 100 and target 130 give
            // -30, shown as "+30 ° right". Current 200 and target 130 give 70, shown as "+70 ° left".
            // Current 350 and target 10 give -20, shown as "+20 ° right".
            int offsetAzimuth = currentAzimuth - targetAzimuth;
            // When both values lie in 0..359, their difference is within -359..359, so one wrap of
            // 360 is enough to bring it into -180..180.
            if (offsetAzimuth > 180) offsetAzimuth -= 360;
            else if (offsetAzimuth < -180) offsetAzimuth += 360;

            if (offsetAzimuth < 0) {
                // A negative offset is multiplied by -1, so the text always starts with "+" and
                // the direction word carries the sign. An offset of 0 falls to the else branch and
                // reads "+0 ° left" unless the alignment branch below replaces it.
                this.getBinding().compassAzimuth.setText("+" + offsetAzimuth * -1 + " \u00b0 " + this.getString(R.string.right_deg));
            } else {
                this.getBinding().compassAzimuth.setText("+" + offsetAzimuth + " \u00b0 " + this.getString(R.string.left_deg));
            }

            // Requires an exact integer match, and vibrates for 200 ms on every event while
            // aligned. targetAzimuth > 0 keeps the initial 0 from counting before targets are
            // computed, so a real target of 0 also never counts as aligned.
            if (currentAzimuth == targetAzimuth && targetAzimuth > 0) {
                if (vibrator != null) {
                    vibrator.vibrate(200L);
                }

                this.getBinding().satelliteIcon.setImageResource(R.drawable.ic_satellite_icon_red);
                this.getBinding().compassAzimuth.setText(R.string.perfct_deg);
                // The perfect-alignment text replaces the offset text set just above.
                this.getBinding().compassAzimuth.setTextColor(Color.RED);
            } else {
                this.getBinding().satelliteIcon.setImageResource(R.drawable.ic_satellite_icon);
                // The arrow is reset only here; the aligned branch leaves it as it was.
                this.getBinding().arrowImage.setImageResource(R.drawable.downarrow);
                this.getBinding().compassAzimuth.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes are only logged; the heading math does not react to them.
        Log.d("accuracyChanged", "onAccuracyChanged: " + sensor);
    }

    public final void showDetail(String detail){
        // Determine the value to show and pass to the sheet
        switch (detail) {
            case "Elevation":
                // The int cast truncates toward zero, so 34.8 becomes 34 and -12.7 becomes -12.
                var sheet = SatDetailSheetFactory.create(detail,"Elevation: " + SatelliteHelpers.degreeText((int) targetElevation));
                // The sheet goes on the activity's support fragment manager; requireActivity
                // throws if the fragment is not attached to an activity.
                sheet.show(requireActivity().getSupportFragmentManager(), sheet.getTag());
                break;
            case "LNB Skew":
                sheet = SatDetailSheetFactory.create(detail,"LNB Skew: " + SatelliteHelpers.degreeText((int) targetLnbSkew));
                sheet.show(requireActivity().getSupportFragmentManager(), sheet.getTag());
                break;
            case "Azimuth":
            default:
                sheet = SatDetailSheetFactory.create(detail,"Azimuth: " + SatelliteHelpers.degreeText(targetAzimuth));
                sheet.show(requireActivity().getSupportFragmentManager(), sheet.getTag());
                break;
        }

    }

    /**
     * Does nothing unless both satellite and location are set. Then all four fields are updated
     * together from the same location and satellite longitude.
     */
    public final void updateBearings() {
        if (satellite != null && location != null) {
            satelliteLongitude = satellite.longitude;
            targetAzimuth = SatelliteHelpers.roundedAzimuth(location, satelliteLongitude);
            targetElevation = SatelliteHelpers.elevation(location,satelliteLongitude);
            targetLnbSkew = SatelliteHelpers.skew(location,satelliteLongitude);
        }
    }

    /**
     * Prefers the rotation vector sensor. The fallback needs both a magnetometer and an
     * accelerometer. If neither path is available, or sensorManager is null,
     * SatCompassDialogAction with 1 runs through withContext instead.
     */
    public final void registerSensors(){

        Sensor rotationVector = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) : null;

        if (rotationVector == null) {
            // The device does not have a rotation vector sensor, fallback to accelerometer and magnetometer
            if (sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
                // Initialize the sensors for the fallback approach
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                // Register the sensors
                sensorRegistered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
                magnetometerRegistered = sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);

            } else {
                // Handle the case where the fallback sensors are not available
                SatelliteHelpers.withContext(this.fragmentContext, new SatCompassDialogAction(this, 1));
            }
        }else{
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            sensorRegistered = sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }

    }

    /**
     * The fallback pair is recognised by both flags being set, the rotation vector path by
     * sensorRegistered alone; with neither flag set nothing is released.
     */
    public final void unregisterSensors(){
        // Unregister the appropriate sensors
        if (sensorRegistered && magnetometerRegistered) {
            // Unregister the fallback sensors
            if (sensorManager != null) {
                sensorManager.unregisterListener(this, accelerometer);
            }
            if (sensorManager != null) {
                sensorManager.unregisterListener(this, magnetometer);
            }
        } else if (sensorRegistered) {
            // Unregister the rotation vector sensor
            if (sensorManager != null) {
                sensorManager.unregisterListener(this, rotationSensor);
            }
        }
    }


}
