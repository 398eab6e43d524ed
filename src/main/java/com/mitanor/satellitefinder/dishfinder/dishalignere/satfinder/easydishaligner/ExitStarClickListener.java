/*
 * Handles a click on one of the exit dialog's five star buttons, with stars fixed from 1 to 5 by
 * each subclass.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * A rating star of the exit dialog: marks the stars up to this one, opens the store page for a
 * rating of 4 or 5, thanks the user and closes the dialog after a moment.
 */
public class ExitStarClickListener implements View.OnClickListener {
    public final SatelliteMainActivity activity;
    public final int stars;

    public ExitStarClickListener(SatelliteMainActivity activity, int stars) {
        this.activity = activity;
        this.stars = stars;
    }

    @Override
    public void onClick(View v) {
        // The buttons are read from the activity at click time, so they must be set by then. Index
        // i stands for star i + 1.
        Button[] buttons = {activity.star1Button, activity.star2Button, activity.star3Button, activity.star4Button, activity.star5Button};
        for (int i = 0; i < buttons.length; i++) {
            // Selects the stars below the count and clears the rest. Example: stars = 3 selects
            // buttons 0 to 2 and deselects 3 and 4.
            buttons[i].setSelected(i < stars);
        }
        if (stars >= 4) {
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            // Starts the market intent only if an installed app can handle it; otherwise the store
            // step is skipped.
            if (store.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(store);
            }
        }
        Toast.makeText(activity, R.string.exit_thanks_rating, Toast.LENGTH_SHORT).show();
        // Closing is left to the activity, which delays it.
        activity.dismissExitDialogLater();
    }
}
