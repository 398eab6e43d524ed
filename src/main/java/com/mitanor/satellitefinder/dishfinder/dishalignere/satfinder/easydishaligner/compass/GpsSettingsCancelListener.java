/*
 * Cancels the dialog it is clicked in, which runs that dialog's cancel listener and then dismisses
 * it.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.compass;

import android.content.DialogInterface;

/** "Cancel" of the GPS-off dialog. */
public class GpsSettingsCancelListener implements DialogInterface.OnClickListener {
    public final LocationHelper helper;

    public GpsSettingsCancelListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Acts on the dialog passed in at click time, not on a stored one, so one instance can
        // serve any dialog.
        dialog.cancel();
    }
}
