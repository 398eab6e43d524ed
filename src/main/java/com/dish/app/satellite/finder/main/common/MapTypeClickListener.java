/*
 * Base class for the four map-type choices. Each subclass passes one GoogleMap.MAP_TYPE_ constant,
 * and a click applies that type to the activity's map.
 */
package com.dish.app.satellite.finder.main.common;

import android.view.View;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;

/** A choice of the map-type dialog: sets that type on the map and closes the dialog. */
public class MapTypeClickListener implements View.OnClickListener {
    public final SatelliteMapActivity activity;
    public final int mapType;

    public MapTypeClickListener(SatelliteMapActivity activity, int mapType) {
        this.activity = activity;
        this.mapType = mapType;
    }

    @Override
    public void onClick(View v) {
        // googleMap is null until the map is ready. The dialog is still dismissed in that case, so
        // the choice is simply lost.
        if (activity.googleMap != null) {
            activity.googleMap.setMapType(mapType);
        }
        activity.mapTypeDialog.dismiss();
    }
}
