/*
 * Dismisses only the Dialog passed in at construction; the location settings and the activity are
 * left as they are.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.app.Dialog;
import android.view.View;

/** "No" of the GPS dialog: closes it. */
public class PermissionNoClickListener implements View.OnClickListener {
    public final SatelliteMainActivity activity;
    public final Dialog dialog;

    public PermissionNoClickListener(SatelliteMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The same dialog instance given to the constructor, so one listener serves one dialog.
        dialog.dismiss();
    }
}
