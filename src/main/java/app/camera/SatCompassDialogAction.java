/*
 * When invoked with a Context, either opens a bottom sheet describing the compass fragment's
 * current target or shows a message dialog with a close button, depending on the mode fixed at
 * construction. invoke casts its argument to Context, calls execute and returns Unit, and execute
 * reads the fragment's satellite and target angles at the moment of the call.
 */
package app.camera;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.fragments.SateCompassFragment;
import kotlin.Unit;
import dialogs.SatDetailSheetFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.SatelliteDetail;
import models.SatelliteInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SatCompassDialogAction extends Lambda implements Function1 {
    /**
     * 0 selects the detail sheet; every other value selects the message dialog.
     */
    public final int mode;
    public final SateCompassFragment fragment;

    public SatCompassDialogAction(SateCompassFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void execute(Context context) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "it");
                SateCompassFragment compassFragment = fragment;
                SatelliteInfo satelliteInfo = compassFragment.satellite;
                String name = satelliteInfo != null ? satelliteInfo.name : null;
                // Elevation and lnbSkew are cast to int, which truncates toward zero (12.7 becomes
                // 12, -3.9 becomes -3), while azimuth is passed without a cast.
                SatelliteDetail satelliteDetail = new SatelliteDetail(name, SatelliteHelpers.degreeText(compassFragment.targetAzimuth), SatelliteHelpers.degreeText((int) compassFragment.targetElevation), SatelliteHelpers.degreeText((int) compassFragment.targetLnbSkew), compassFragment.satellite != null ? compassFragment.satellite.direction : null);
                SatDetailSheetFragment sheet = SatDetailSheetFactory.create(context, satelliteDetail);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                sheet.show(compassFragment.requireActivity().getSupportFragmentManager(), sheet.getTag());
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "it");
                // The device has no compass sensors: say so.
                new AlertDialog.Builder(context).setMessage(R.string.comp_does_supp)
                        .setPositiveButton(R.string.close_dialog, null).show();
        }
    }

    @Override
    public final Object invoke(Object context) {
        Unit unit = Unit.INSTANCE;
        // Both branches do the same; the mode switch in execute chooses the behaviour, and a
        // non-Context argument fails the cast.
        switch (this.mode) {
            case 0:
                execute((Context) context);
                return unit;
            default:
                execute((Context) context);
                return unit;
        }
    }
}
