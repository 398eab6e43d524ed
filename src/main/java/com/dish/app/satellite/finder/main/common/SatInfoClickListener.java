/*
 * Builds a fresh full-screen dialog on every click and fills its five text views from the static
 * values in AdState, so the dialog shows whatever those fields hold at click time. The map
 * activity's currentLocation only decides whether the dialog opens.
 */
package com.dish.app.satellite.finder.main.common;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdState;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;

/**
 * The map screen's satellite info: the same dialog as the pointing screen's, filled from AdState,
 * once a location is known.
 */
public class SatInfoClickListener implements View.OnClickListener {
    public final SatelliteMapActivity activity;

    public SatInfoClickListener(SatelliteMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no location yet, the click shows a toast and opens no dialog.
        if (activity.currentLocation == null) {
            Toast.makeText(activity, R.string.toast_plz_select_sat, Toast.LENGTH_SHORT).show();
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.satellite_info_dialog);
        ((TextView) dialog.findViewById(R.id.sat_NameText)).setText("" + AdState.satelliteName);
        ((TextView) dialog.findViewById(R.id.sat_AzimuthText)).setText(AdState.azimuth + "°");
        ((TextView) dialog.findViewById(R.id.sat_PositionText)).setText("" + AdState.orbitalPosition);
        ((TextView) dialog.findViewById(R.id.sat_ElevationText)).setText(Math.round(AdState.elevation) + "°");
        ((TextView) dialog.findViewById(R.id.sat_SkewText)).setText(Math.round(AdState.lnbSkew) + "°");
        // Elevation and skew above are rounded to whole degrees (34.6 gives 35°), while azimuth is
        // shown as stored. The OK button only dismisses the dialog.
        dialog.findViewById(R.id.btn_OKDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Kept on the activity, replacing the reference to any earlier dialog.
        activity.satInfoDialog = dialog;
        dialog.show();
    }
}
