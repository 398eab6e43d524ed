/*
 * Reads the map and the last location straight from the activity's fields and recentres the map on
 * that location.
 */
package com.dish.app.satellite.finder.main.common;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;

/** Brings the map back to the device position. */
public class CurrentLocationClickListener implements View.OnClickListener {
    public final SatelliteMapActivity activity;

    public CurrentLocationClickListener(SatelliteMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Either field may still be null before the map is ready or the first fix arrives, and the
        // click then does nothing. Zoom 17 is close street level, and moveCamera jumps there
        // without animation.
        if (activity.googleMap != null && activity.currentLocation != null) {
            LatLng here = new LatLng(activity.currentLocation.getLatitude(), activity.currentLocation.getLongitude());
            activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(here, 17.0F));
        }
    }
}
