/*
 * Closes the pointing screen's info dialog when its OK button is tapped.
 */
package app.dish.satellite.finder.aligner.core.shared;

import android.view.View;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteActivity;

/** OK of the pointing screen's info dialog. */
public class DialogOkListener implements View.OnClickListener {
    public final SatelliteActivity activity;

    public DialogOkListener(SatelliteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is read at click time, so whichever dialog is stored then gets dismissed.
        activity.infoDialog.dismiss();
    }
}
