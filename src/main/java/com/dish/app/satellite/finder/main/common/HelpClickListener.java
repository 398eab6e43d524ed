/*
 * Opens the help pager over the map screen and leaves the map activity on the back stack.
 */
package com.dish.app.satellite.finder.main.common;

import android.content.Intent;
import android.view.View;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdState;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.satellitepager.SatellitePagerActivity;

/** The map screen's help pages. */
public class HelpClickListener implements View.OnClickListener {
    public final SatelliteMapActivity activity;

    public HelpClickListener(SatelliteMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Written to the shared static before the pager starts, so the value is already set when
        // the pager activity is created.
        AdState.currentScreen = "mapactivity";
        activity.startActivity(new Intent(activity, SatellitePagerActivity.class));
    }
}
