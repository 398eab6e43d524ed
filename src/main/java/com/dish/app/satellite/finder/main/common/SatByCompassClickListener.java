/*
 * Starts the compass pointing activity, shows an interstitial ad, and then finishes the map
 * activity.
 */
package com.dish.app.satellite.finder.main.common;

import android.content.Intent;
import android.view.View;

import ads.AdManager;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteActivity;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;

/** From the map to the compass pointing screen, which replaces it. */
public class SatByCompassClickListener implements View.OnClickListener {
    public final SatelliteMapActivity activity;

    public SatByCompassClickListener(SatelliteMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SatelliteActivity.class));
        AdManager.getInstance().showInterstitial(activity);
        // Finishing after the start means that Back from the pointing screen skips the map.
        // showInterstitial is given this activity before it finishes.
        activity.finish();
    }
}
