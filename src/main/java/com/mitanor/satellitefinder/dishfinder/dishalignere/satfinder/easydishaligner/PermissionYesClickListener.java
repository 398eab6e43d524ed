/*
 * Opens the system location settings screen and then dismisses the dialog it was built with.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** "Yes" of the GPS dialog: opens the system location settings and closes the dialog. */
public class PermissionYesClickListener implements View.OnClickListener {
    public final SatelliteMainActivity activity;
    public final Dialog dialog;

    public PermissionYesClickListener(SatelliteMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Settings opens on top of this activity, so the user comes back here from it. The dialog
        // is dismissed right away, so it is gone when they return.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        dialog.dismiss();
    }
}
