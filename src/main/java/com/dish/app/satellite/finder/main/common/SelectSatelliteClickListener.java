/*
 * Starts SelectSatelliteActivity for a result, with the request code chosen by the constructor
 * that built the listener.
 */
package com.dish.app.satellite.finder.main.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteActivity;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SelectSatelliteActivity;

/**
 * Opens the satellite list for a result: request 100 from the pointing screen, 1100 from the map
 * screen, the codes their onActivityResult reads.
 */
public class SelectSatelliteClickListener implements View.OnClickListener {
    /**
     * Typed as plain Activity so that onClick works the same way for both callers.
     */
    public final Activity activity;
    public final int requestCode;

    public SelectSatelliteClickListener(SatelliteActivity activity) {
        this.activity = activity;
        this.requestCode = 100;
    }

    public SelectSatelliteClickListener(SatelliteMapActivity activity) {
        this.activity = activity;
        this.requestCode = 1100;
    }

    @Override
    public void onClick(View v) {
        // The chosen result arrives in the calling activity's onActivityResult with this
        // requestCode, which is how each caller recognises its own request.
        activity.startActivityForResult(new Intent(activity, SelectSatelliteActivity.class), requestCode);
    }
}
