/*
 * Dismisses the activity's exitDialog and does nothing else, so the activity stays open.
 * exitDialog must already be set when this runs.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.view.View;

/** "No" of the exit dialog: stays in the app. */
public class ExitNoClickListener implements View.OnClickListener {
    public final SatelliteMainActivity activity;

    public ExitNoClickListener(SatelliteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
