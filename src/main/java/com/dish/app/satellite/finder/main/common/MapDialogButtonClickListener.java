/*
 * Dismisses the activity's map-type dialog without changing the map type.
 */
package com.dish.app.satellite.finder.main.common;

import android.view.View;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;

/** Closes the map-type dialog. */
public class MapDialogButtonClickListener implements View.OnClickListener {
    public final SatelliteMapActivity activity;

    public MapDialogButtonClickListener(SatelliteMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mapTypeDialog must already exist on the activity; if the field is null, this line
        // throws.
        activity.mapTypeDialog.dismiss();
    }
}
