/*
 * Navigates away from a compass fragment when invoked with a Context; mode and index are fixed at
 * construction, and invoke casts its argument and delegates to execute. Mode 0 stamps the
 * navigation bundle with the compass screen's name under a resource-defined key so the destination
 * can tell where it came from, and does nothing when the fragment is detached.
 */
package app.camera;

import android.content.Context;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.MapScreenBinding;
import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.fragments.SateCompassFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.SatelliteInfo;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 navigates to the destination id held in index. Other modes pass index, the fragment's
 * satellite and the root view to SatelliteHelpers.navigateWithSatellite.
 */
public final class SatCompassNavAction extends Lambda implements Function1 {
    public final int mode;
    public final SateCompassFragment fragment;
    /**
     * Used as a destination or action id in mode 0 and passed through unchanged in other modes;
     * its range is not checked here.
     */
    public final int index;

    public SatCompassNavAction(SateCompassFragment fragment, int index, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
        this.index = index;
    }

    public final void execute(Context context) {
        int mode = this.mode;
        int index = this.index;
        SateCompassFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "it");
                // When fragment.isAdded() is false, nothing happens and no navigation occurs.
                if (fragment.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(fragment.getString(R.string.str_getFragmentKey), "SatellitesCompassFragment");
                    // The NavController throws IllegalArgumentException if index names no action
                    // or destination reachable from the current destination.
                    NavHostFragment.findNavController(fragment).navigate(index, bundle);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "it");
                // requireParentFragment throws IllegalStateException when this fragment is not
                // hosted inside another fragment.
                androidx.fragment.app.Fragment host = fragment.requireParentFragment();
                SatelliteInfo satelliteInfo = fragment.satellite;
                // The binding is cast to MapScreenBinding; a different binding type fails here
                // with ClassCastException.
                ConstraintLayout root = ((MapScreenBinding) fragment.getBinding()).root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                SatelliteHelpers.navigateWithSatellite(context, host, index, satelliteInfo, root);
                return;
        }
    }

    @Override
    public final Object invoke(Object context) {
        Unit unit = Unit.INSTANCE;
        // Both branches are identical; execute does the mode dispatch.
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
