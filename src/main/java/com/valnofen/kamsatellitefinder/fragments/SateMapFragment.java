/*
 * Shows a Google map for one satellite passed in as a parcelable argument, and computes its
 * azimuth, elevation and LNB skew from the device location. The map and the location arrive
 * separately through onMapReady() and onLocationReceived(), and each one posts a SatelliteUpdate
 * through SatelliteHelpers.withContext() built from the shared fields. Every control is routed
 * through the single onClick() dispatcher, which navigates, cycles the map type, shows an angle
 * sheet or runs a SatMapAction or FragmentCallback. The fragment forwards each lifecycle call to
 * the embedded MapView, and fragmentContext is held only between onAttach() and onDetach().
 */
package com.valnofen.kamsatellitefinder.fragments;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.google.android.gms.maps.MapView;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import androidx.navigation.fragment.NavHostFragment;

import ads.support.SatelliteUpdate;

import views.ViewBinder;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.common.AppActionHelper;

import com.google.android.gms.maps.GoogleMap;

import models.SatelliteInfo;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.MapControlsBinding;

import app.ui.callbacks.FragmentCallback;

import app.camera.BaseBindingFragment;
import app.camera.SatMapAction;

import dialogs.SatDetailSheetFactory;


/**
 * State shared by the lifecycle callbacks, the click dispatcher and the map and location
 * callbacks; the map and location start null and are filled in as their callbacks arrive.
 */
public final class SateMapFragment extends BaseBindingFragment<MapControlsBinding> implements OnMapReadyCallback, View.OnClickListener {
    public static final int ZERO = 0;
    /**
     * The four angle fields below are written by updateAngles() and read by showAngleDialog();
     * while the satellite or the location is missing they keep their default of 0.
     */
    public double satelliteLongitude;
    public int azimuth;
    public double lnbSkew;
    public double elevation;
    /**
     * Starts at the satellite map type (2), so the first press of the map type button moves it to
     * terrain (3).
     */
    public int mapType = GoogleMap.MAP_TYPE_SATELLITE;
    public Context fragmentContext;
    public SatelliteInfo satellite;
    /**
     * Stays null until onLocationReceived() stores a fix.
     */
    public Location location;
    /**
     * Stays null until onMapReady(); while it is null the map type button does nothing.
     */
    public GoogleMap googleMap;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept until onDetach() clears it. The click actions check it for null and do nothing when the
        // fragment is detached.
        fragmentContext = context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The argument key comes from a string resource, and the same key must be used by
            // whichever screen builds this bundle. If the satellite or its name is null, the
            // selection button keeps the text from the layout.
            SatelliteInfo satelliteInfo = arguments.getParcelable(getString(R.string.str_sate_key));
            satellite = satelliteInfo;
            if (satellite != null) {
                String name = satelliteInfo.name;
                if (name != null) {
                    getBinding().selectionButton.setText(name);
                }
            }
            // This runs even when no satellite was passed, in which case updateAngles() changes
            // nothing.
            updateAngles();
        }

        getBinding().toolBarContent.titleText.setText(getString(R.string.str_satellite_map));
        // A MapView must get onCreate() before getMapAsync(), and it must then get every later
        // lifecycle call, which the overrides below forward.
        getBinding().mapView.onCreate(savedInstanceState);
        getBinding().mapView.getMapAsync(this);
        // All ten controls share this one listener, so a new control also needs its own branch in
        // onClick().
        getBinding().toolBarContent.backButton.setOnClickListener(this);
        getBinding().currentLocationButton.setOnClickListener(this);
        getBinding().mapTypesButton.setOnClickListener(this);
        getBinding().helpButton.setOnClickListener(this);
        getBinding().detailsButton.setOnClickListener(this);
        getBinding().azimuthButton.setOnClickListener(this);
        getBinding().elevationButton.setOnClickListener(this);
        getBinding().lnbSkewButton.setOnClickListener(this);
        getBinding().selectionButton.setOnClickListener(this);
        getBinding().setByCompassButton.setOnClickListener(this);
    }

    /**
     * Computes nothing unless both a satellite and a location are set. The azimuth is stored as a
     * rounded int, while elevation and skew stay doubles until showAngleDialog() truncates them.
     */
    public final void updateAngles() {
        if (!(satellite == null || location == null)) {
            satelliteLongitude = satellite.longitude;
            azimuth = SatelliteHelpers.roundedAzimuth(location, satelliteLongitude);
            elevation = SatelliteHelpers.elevation(location, satelliteLongitude);
            lnbSkew = SatelliteHelpers.skew(location, satelliteLongitude);
        }
    }

    @Override
    public final void onLocationReceived(Location location) {
        this.location = location;
        // Passes the googleMap field, which is still null if the map is not ready yet.
        // onMapReady() builds the same update, so whichever callback runs second hands over both
        // the map and the location.
        SatelliteHelpers.withContext(fragmentContext, new SatelliteUpdate(location, googleMap, this, satellite, 1));
    }

    @Override
    public final void onClick(View view) {
        // A null view gives a null ID, which fails every test below and reaches the bare return,
        // so nothing happens.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.getBackButton) {
            if (viewId == null || viewId.intValue() != R.id.getCurrentLocationButton) {
                if (viewId == null || viewId.intValue() != R.id.satelliteMapTypesPButton) {
                    if (viewId == null || viewId.intValue() != R.id.satelliteHelpButton) {
                        String angleName;
                        if (viewId == null || viewId.intValue() != R.id.satelliteAzimuthButton) {
                            if (viewId == null || viewId.intValue() != R.id.satelliteElevationButton) {
                                if (viewId == null || viewId.intValue() != R.id.satelliteLNBSKEWButton) {
                                    if (viewId == null || viewId.intValue() != R.id.satelliteDetailsButton) {
                                        if (viewId == null || viewId.intValue() != R.id.satellitesSelectionButton) {
                                            if (viewId == null || viewId.intValue() != R.id.satelliteSetByCompassButton) {
                                                // Any ID not listed here, including that of an
                                                // unrelated view, is ignored.
                                                return;
                                            }
                                            Context context = fragmentContext;
                                            // The callback is built before the context check but
                                            // runs only while the fragment is attached.
                                            FragmentCallback callback = new FragmentCallback(this, R.id.action_sateMapFragment_to_sateCompassFragment, 3);
                                            if (context != null) {
                                                callback.invoke(context);
                                            }
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        // The satellites screen reads this value into its
                                        // fragmentKey, so it can tell that it was opened from the
                                        // map screen.
                                        bundle.putString(getString(R.string.str_getFragmentKey), "SatellitesMapFragment");
                                        NavHostFragment.findNavController(this).navigate(R.id.action_sateMapFragment_to_satellitesFragment, bundle);
                                        return;
                                    }
                                    Context context = fragmentContext;
                                    // Details uses action code 0, current location uses 1 and help
                                    // uses 2, and each one is skipped while detached.
                                    SatMapAction action = new SatMapAction(this, 0);
                                    if (context != null) {
                                        action.invoke(context);
                                    }
                                    return;
                                }
                                angleName = "LNB Skew";
                            } else {
                                angleName = "Elevation";
                            }
                        } else {
                            angleName = "Azimuth";
                        }
                        // The three angle buttons share this call and differ only in the name they
                        // pass.
                        showAngleDialog(angleName);
                    } else {
                        Context context = fragmentContext;
                        SatMapAction action = new SatMapAction(this, 2);
                        if (context != null) {
                            action.invoke(context);
                        }
                    }
                } else if (googleMap != null) {
                    // Cycle the map type through 1..4
                    if (mapType < GoogleMap.MAP_TYPE_HYBRID) {
                        // For example, 2 (satellite) becomes 3 (terrain), then 4 (hybrid), and the
                        // next press wraps back to 1 (normal).
                        mapType++;
                    } else {
                        mapType = GoogleMap.MAP_TYPE_NORMAL;
                    }
                    AppActionHelper.applyMapType(googleMap, mapType);
                }
            } else {
                Context context = fragmentContext;
                SatMapAction action = new SatMapAction(this, 1);
                if (context != null) {
                    action.invoke(context);
                }
            }
        } else {
            // The back button pops the navigation stack instead of opening a fixed destination.
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    /**
     * Builds the text "<name>: <degrees>" from the stored angle fields and shows it in a sheet
     * titled with the given name. It reads the fields as they are and does not recompute them.
     */
    public final void showAngleDialog(String angleName) {
        androidx.fragment.app.DialogFragment dialog;
        String angleText;
        // The hash comparison picks a branch quickly, and the equals() call confirms the name, so
        // a different string with a colliding hash still takes the fallback.
        int hashCode = angleName.hashCode();
        if (hashCode != 1151286604) {
            if (hashCode != 1737065034) {
                if (hashCode == 1999588925 && angleName.equals("Elevation")) {
                    StringBuilder message = new StringBuilder();
                    message.append("Elevation: ");
                    // The (int) cast truncates toward zero, so an elevation of 35.9 shows as 35
                    // and -12.7 shows as -12.
                    angleText = SatelliteHelpers.degreeText((int) elevation);
                    message.append(angleText);
                    dialog = SatDetailSheetFactory.create(angleName, message.toString());
                    dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
                    return;
                }
            } else if (angleName.equals("LNB Skew")) {
                StringBuilder message = new StringBuilder();
                message.append("LNB Skew: ");
                angleText = SatelliteHelpers.degreeText((int) lnbSkew);
                message.append(angleText);
                dialog = SatDetailSheetFactory.create(angleName, message.toString());
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
                return;
            }
        } else if (angleName.equals("Azimuth")) {
            StringBuilder message = new StringBuilder();
            message.append("Azimuth: ");
            angleText = SatelliteHelpers.degreeText(azimuth);
            message.append(angleText);
            dialog = SatDetailSheetFactory.create(angleName, message.toString());
            dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            return;
        }
        // Any other name falls back to the azimuth
        StringBuilder message = new StringBuilder();
        message.append("Azimuth: ");
        angleText = SatelliteHelpers.degreeText(azimuth);
        message.append(angleText);
        // On this fallback path the sheet title is still the name that was passed in, even though
        // the text shows the azimuth.
        dialog = SatDetailSheetFactory.create(angleName, message.toString());
        dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The map is destroyed after super.onDestroy(). An Exception thrown here is dropped, and
        // an ExceptionInInitializerError is printed, so neither one leaves onDestroy().
        try {
            if (!(getBinding() == null || getBinding().mapView == null)) {
                getBinding().mapView.onDestroy();
            }
        } catch (Exception unused) {
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // No null check on the binding here, unlike onDestroy().
        MapView mapReference = getBinding().mapView;
        if (mapReference != null) {
            mapReference.onLowMemory();
        }
    }

    @Override
    public final void onPause() {
        // The map pauses before super.onPause(), which is the reverse of onStart() and onResume(),
        // where the map follows the superclass.
        MapView mapReference = getBinding().mapView;
        if (mapReference != null) {
            mapReference.onPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().mapView.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        getBinding().mapView.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        MapView mapReference = getBinding().mapView;
        if (mapReference != null) {
            mapReference.onStop();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared after super.onDetach() so that actions triggered after detaching see a null context.
        fragmentContext = null;
    }

    @Override
    public final b2.ViewBinding createBinding() {
        // Each required child is looked up in turn. id always holds the ID being looked for, so the
        // exception names the first one missing.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_sate_map, null, false);
        int id = R.id.getCurrentLocationButton;
        // Buttons are cast to AppCompatButton and the help control to ImageView, so the layout
        // must use these types or a ClassCastException is thrown.
        AppCompatButton currentLocationButton = (AppCompatButton) ViewBinder.findChildViewById(rootView, R.id.getCurrentLocationButton);
        if (currentLocationButton != null) {
            id = R.id.getToolBarContent;
            View toolBarView = ViewBinder.findChildViewById(rootView, R.id.getToolBarContent);
            if (toolBarView != null) {
                // The toolbar include is wrapped in its own AdLoadingBinding, which is how
                // onViewCreated() reaches the title text and the back button.
                AdLoadingBinding adLoading = AdLoadingBinding.bindWithButtons(toolBarView);
                id = R.id.mapView;
                MapView mapView = (MapView) ViewBinder.findChildViewById(rootView, R.id.mapView);
                if (mapView != null) {
                    id = R.id.satelliteAzimuthButton;
                    AppCompatButton azimuthButton = (AppCompatButton) ViewBinder.findChildViewById(rootView, R.id.satelliteAzimuthButton);
                    if (azimuthButton != null) {
                        id = R.id.satelliteDetailsButton;
                        AppCompatButton detailsButton = (AppCompatButton) ViewBinder.findChildViewById(rootView, R.id.satelliteDetailsButton);
                        if (detailsButton != null) {
                            id = R.id.satelliteElevationButton;
                            AppCompatButton elevationButton = (AppCompatButton) ViewBinder.findChildViewById(rootView, R.id.satelliteElevationButton);
                            if (elevationButton != null) {
                                id = R.id.satelliteHelpButton;
                                ImageView helpButton = (ImageView) ViewBinder.findChildViewById(rootView, R.id.satelliteHelpButton);
                                if (helpButton != null) {
                                    id = R.id.satelliteLNBSKEWButton;
                                    AppCompatButton lnbSkewButton = (AppCompatButton) ViewBinder.findChildViewById(rootView, R.id.satelliteLNBSKEWButton);
                                    if (lnbSkewButton != null) {
                                        id = R.id.satelliteMapTypesPButton;
                                        AppCompatButton mapTypesButton = (AppCompatButton) ViewBinder.findChildViewById(rootView, R.id.satelliteMapTypesPButton);
                                        if (mapTypesButton != null) {
                                            id = R.id.satelliteSetByCompassButton;
                                            AppCompatButton setByCompassButton = (AppCompatButton) ViewBinder.findChildViewById(rootView, R.id.satelliteSetByCompassButton);
                                            if (setByCompassButton != null) {
                                                id = R.id.satellitesBottomParent;
                                                LinearLayout bottomParent = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.satellitesBottomParent);
                                                if (bottomParent != null) {
                                                    id = R.id.satellitesHelpMapParent;
                                                    LinearLayout helpMapParent = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.satellitesHelpMapParent);
                                                    if (helpMapParent != null) {
                                                        id = R.id.satellitesParent;
                                                        LinearLayout satellitesParent = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.satellitesParent);
                                                        if (satellitesParent != null) {
                                                            id = R.id.satellitesSelectionButton;
                                                            AppCompatButton selectionButton = (AppCompatButton) ViewBinder.findChildViewById(rootView, R.id.satellitesSelectionButton);
                                                            if (selectionButton != null) {
                                                                // The root view is cast to ConstraintLayout, so the
                                                                // layout's root element must be one.
                                                                return new MapControlsBinding((ConstraintLayout) rootView, currentLocationButton, adLoading, mapView, azimuthButton, detailsButton, elevationButton, helpButton, lnbSkewButton, mapTypesButton, setByCompassButton, selectionButton);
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
        // getResourceName() turns the tracked ID into its resource name, for example the name of
        // the map view if that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        this.googleMap = map;
        // Stores the map first so that later location updates and the map type button can use it;
        // the location may still be null here.
        SatelliteHelpers.withContext(fragmentContext, new SatelliteUpdate(location, map, this, this.satellite, 1));
    }
}
