/*
 * Dismisses exitDialog, then finishAffinity finishes this activity and the activities below it in
 * the task that share its affinity.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.view.View;

/** "Yes" of the exit dialog: closes the dialog and leaves the app. */
public class ExitYesClickListener implements View.OnClickListener {
    public final SatelliteMainActivity activity;

    public ExitYesClickListener(SatelliteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finishAffinity();
    }
}
