/*
 * Shows the device's live location on an embedded Google map and lets the user share it as text
 * with a map link. onViewCreated starts the map loading asynchronously and subscribes to location
 * updates; the map callback and each location fix both feed updateLocationUi, which acts only once
 * both a map and a location are stored in the fields. The address text is filled from the first
 * such pair per view, guarded by addressLoaded, and the share button reads that text back. The
 * MapView receives the fragment's lifecycle calls, and location updates are removed in
 * onDestroyView before the base class tears the view down.
 */
package com.valnofen.kamsatellitefinder.fragments;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.OnMapReadyCallback;
import views.ViewBinder;

import app.common.AppActionHelper;

import utils.AppUtils;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.ButtonBarBinding;
import app.ui.binding.MapBinding;

import app.ui.callbacks.GeoUtils;

import app.camera.BaseBindingFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class LiveLocationFragment extends BaseBindingFragment<MapBinding> implements OnMapReadyCallback, View.OnClickListener {
    /**
     * Latest fix, null until the first one arrives; the share and map buttons do nothing while it
     * is null.
     */
    public Location currentLocation;
    /**
     * Set by onMapReady and null until the asynchronous map load finishes.
     */
    public GoogleMap googleMap;
    /**
     * Reset to false in onViewCreated so that a recreated view looks up its address again.
     */
    public boolean addressLoaded;
    /**
     * Hands each fix of the location stream on to onLocationReceived while the view exists (the
     * base class gets only the last known fix).
     */
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            // Only the newest location in the batch is passed on.
            onLocationReceived(result.getLastLocation());
        }
    };

    // Binds the layout views and fails on the first required view that is missing.
    @Override
    public final MapBinding createBinding() {
        // Inflated without a parent, so root becomes the binding's root view.
        View root = getLayoutInflater().inflate(R.layout.fragment_live_location, null, false);
        // id always holds the root-level view being looked up, so the exception thrown below can
        // name it; contentId does the same for children of contentView.
        int id = R.id.currentLocationContent;
        View contentView = ViewBinder.findChildViewById(root, R.id.currentLocationContent);
        if (contentView != null) {
            int contentId = R.id.currentLocation;
            TextView currentLocationText = (TextView) ViewBinder.findChildViewById(contentView, R.id.currentLocation);
            // Any missing child of contentView breaks out of this block to the throw that names
            // contentId.
            missing: {
                if (currentLocationText == null) {
                    break missing;
                }
                contentId = R.id.duration;
                if (ViewBinder.findChildViewById(contentView, R.id.duration) == null) {
                    break missing;
                }
                contentId = R.id.durationIV;
                if (ViewBinder.findChildViewById(contentView, R.id.durationIV) == null) {
                    break missing;
                }
                contentId = R.id.durationParent;
                if (ViewBinder.findChildViewById(contentView, R.id.durationParent) == null) {
                    break missing;
                }
                contentId = R.id.shareLocation;
                AppCompatButton shareButton = (AppCompatButton) ViewBinder.findChildViewById(contentView, R.id.shareLocation);
                if (shareButton == null) {
                    break missing;
                }
                // The button bar is bound before the remaining root-level views are checked, so a
                // later failure discards it.
                ButtonBarBinding buttonBar = new ButtonBarBinding((ConstraintLayout) contentView, currentLocationText, shareButton);
                id = R.id.getCurrentLocationMapView;
                AppCompatButton actionButton = (AppCompatButton) ViewBinder.findChildViewById(root, R.id.getCurrentLocationMapView);
                if (actionButton != null) {
                    id = R.id.getToolBarContent;
                    View toolBarContent = ViewBinder.findChildViewById(root, R.id.getToolBarContent);
                    if (toolBarContent != null) {
                        AdLoadingBinding adLoading = AdLoadingBinding.bindWithButtons(toolBarContent);
                        id = R.id.mapView;
                        MapView mapView = (MapView) ViewBinder.findChildViewById(root, R.id.mapView);
                        if (mapView != null) {
                            id = R.id.shareBanner;
                            FrameLayout shareBanner = (FrameLayout) ViewBinder.findChildViewById(root, R.id.shareBanner);
                            if (shareBanner != null) {
                                return new MapBinding((ConstraintLayout) root, buttonBar, actionButton, adLoading, mapView, shareBanner);
                            }
                        }
                    }
                }
                // Reached when a root-level view after the content block is missing; id names that
                // view.
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            String resourceName = contentView.getResources().getResourceName(contentId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached only when currentLocationContent itself is missing, since id still holds its ID
        // here.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().toolBarContent.titleText.setText(getString(R.string.str_live_location));
        // The MapView needs onCreate with the saved state before the map is requested; onMapReady
        // is later called on this fragment.
        getBinding().mapView.onCreate(bundle);
        getBinding().mapView.getMapAsync(this);
        addressLoaded = false;
        getBinding().toolBarContent.backButton.setOnClickListener(this);
        getBinding().currentLocationButton.setOnClickListener(this);
        getBinding().buttonBar.shareButton.setOnClickListener(this);
        if (fusedLocationClient != null) {
            // Fixes are requested about every 1000 ms and delivered on the main looper, so the
            // callback can update views directly.
            fusedLocationClient.requestLocationUpdates(LocationRequest.create().setInterval(1000), locationCallback, Looper.getMainLooper());
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        getBinding().mapView.onLowMemory();
    }

    @Override
    public final void onStart() {
        super.onStart();
        getBinding().mapView.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().mapView.onResume();
    }

    @Override
    public final void onPause() {
        getBinding().mapView.onPause();
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getBinding().mapView.onStop();
    }

    @Override
    public final void onDestroyView() {
        // Removing the callback here pairs with the request in onViewCreated and stops fixes from
        // reaching updateLocationUi once this view is gone.
        getBinding().mapView.onDestroy();
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroyView();
    }

    @Override
    public final void onLocationReceived(@NonNull Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Stored even when the map is not ready yet, so that onMapReady can use it later.
        currentLocation = location;
        updateLocationUi();
    }

    /**
     * Runs when either the location or the map arrives and does nothing until both are set.
     * The update is logged on every call, but the address is looked up only once per view.
     */
    public final void updateLocationUi() {
        if (currentLocation != null && googleMap != null) {
            AppActionHelper.showOnlyLocation(requireContext(), currentLocation, googleMap);
            // The coordinates are converted to a LatLng only for the address lookup.
            LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            if (!addressLoaded) {
                // The flag is set before the lookup, so later fixes never repeat the lookup for
                // this view.
                addressLoaded = true;
                getBinding().buttonBar.currentLocationText.setText(GeoUtils.getAddressFromLatLng(latLng, requireContext()));
                getBinding().buttonBar.currentLocationText.setSelected(true);
            }
        }
    }

    @Override
    public final void onMapReady(@NonNull GoogleMap map) {
        // The map may arrive before or after the first fix; either order ends in updateLocationUi,
        // which acts once both are present.
        googleMap = map;
        updateLocationUi();
    }

    @Override
    public final void onClick(View view) {
        // A null view yields a null id, and then no branch matches.
        Integer viewId = view != null ? view.getId() : null;

        if (viewId != null && viewId == R.id.getBackButton) {
            NavHostFragment.findNavController(this).navigateUp();
        } else if (viewId != null && viewId == R.id.shareLocation) {
            if (currentLocation != null) {
                Context context = requireContext();
                // The address is whatever text updateLocationUi wrote, and it is empty if no
                // lookup has run yet.
                String address = getBinding().buttonBar.currentLocationText.getText().toString();
                Location location = currentLocation;
                Intrinsics.checkNotNull(location);
                String lat = String.valueOf(location.getLatitude());
                String lon = String.valueOf(location.getLongitude());

                Intrinsics.checkNotNullParameter(address, "getCurrentLocAddress");

                // An empty address shows a toast instead of sharing.
                if (Intrinsics.areEqual(address, "")) {
                    AppUtils.showToast(context, "Please Click on Map to get Location");
                } else {
                    String message = address + "\nhttps://www.google.com/maps/?q=" + lat + "," + lon;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    // The chooser wrapper asks the user for a target app each time instead of
                    // using a default.
                    context.startActivity(Intent.createChooser(intent, "Choose sharing method"));
                }
            }
        } else if (viewId != null && viewId == R.id.getCurrentLocationMapView) {
            // The field is copied into a local variable, so the null check and the later call use
            // the same value.
            Location location = currentLocation;
            // Nothing opens until both the location and the map are known.
            if (location != null && googleMap != null) {
                Context context = requireContext();
                Intrinsics.checkNotNull(location);
                GoogleMap map = googleMap;
                Intrinsics.checkNotNull(map);
                AppActionHelper.showOnMap(context, location, map);
            }
        }
    }
}
