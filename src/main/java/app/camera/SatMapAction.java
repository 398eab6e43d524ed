/*
 * Acts for a map fragment when invoked with a Context: invoke casts the argument and runs execute,
 * which picks its branch from the mode fixed at construction. Only the fragment reference is
 * stored, so each branch reads the fragment's satellite, angles, location and googleMap as they
 * are at call time.
 */
package app.camera;

import android.content.Context;

import app.common.AppActionHelper;
import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.valnofen.kamsatellitefinder.fragments.SateMapFragment;
import kotlin.Unit;
import dialogs.SatDetailSheetFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.SatelliteDetail;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 shows the satellite detail sheet; modes 1 and 2 show the location on the map.
 */
public final class SatMapAction extends Lambda implements Function1 {
    public final int mode;
    public final SateMapFragment fragment;

    public SatMapAction(SateMapFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void execute(Context context) {
        int mode = this.mode;
        SateMapFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "it");
                // elevation and lnbSkew are truncated by the int cast (33.9 becomes 33) while
                // azimuth is passed without one; a null satellite leaves name and direction null.
                SatelliteDetail satelliteDetail = new SatelliteDetail(fragment.satellite != null ? fragment.satellite.name : null, SatelliteHelpers.degreeText(fragment.azimuth), SatelliteHelpers.degreeText((int) fragment.elevation), SatelliteHelpers.degreeText((int) fragment.lnbSkew), fragment.satellite != null ? fragment.satellite.direction : null);
                SatDetailSheetFragment sheet = SatDetailSheetFactory.create(context, satelliteDetail);
                // requireActivity throws IllegalStateException if the fragment is detached.
                sheet.show(fragment.requireActivity().getSupportFragmentManager(), sheet.getTag());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                AppActionHelper.showOnMap(context, fragment.location, fragment.googleMap);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                // Same call as mode 1, so every mode other than 0 shows the location on the map.
                AppActionHelper.showOnMap(context, fragment.location, fragment.googleMap);
        }
    }

    @Override
    public final Object invoke(Object context) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                execute((Context) context);
                return unit;
            default:
                execute((Context) context);
                return unit;
        }
    }
}
