/*
 * Shows the activity's map-type dialog. mapTypeDialog must be created before this click can
 * happen, or show throws.
 */
package com.dish.app.satellite.finder.main.common;

import android.view.View;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;

/** Opens the map-type dialog. */
public class MapTypesClickListener implements View.OnClickListener {
    public final SatelliteMapActivity activity;

    public MapTypesClickListener(SatelliteMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mapTypeDialog.show();
    }
}
