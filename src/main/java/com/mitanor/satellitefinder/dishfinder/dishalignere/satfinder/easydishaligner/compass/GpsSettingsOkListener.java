/*
 * Click handler for the positive button of the dialog shown when location is off: it opens the
 * platform's location source settings through the activity held by the LocationHelper.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.compass;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** "Settings" of the GPS-off dialog: opens the system location settings. */
public class GpsSettingsOkListener implements DialogInterface.OnClickListener {
    public final LocationHelper helper;

    public GpsSettingsOkListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not checked, so every button this listener is attached to opens the
        // settings.
        helper.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
