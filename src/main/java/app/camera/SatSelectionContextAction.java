/*
 * Runs a selection fragment's response to a pick at index when invoked with a Context; invoke
 * casts the argument and delegates to execute. In mode 0 the fragment's satellite field decides:
 * with a satellite set it calls showAdThenStart, otherwise it hands the parent fragment, index and
 * root view to navigateWithSatellite. The other modes depend on the static AdManager state: a
 * loaded interstitial leads to the overlay and a delayed callback, anything else to an immediate
 * onSatelliteChosen.
 */
package app.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdManager;
import app.ui.binding.DetailBinding;
import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.valnofen.kamsatellitefinder.fragments.SatSelectionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.SatelliteInfo;
import tasks.DelayedCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 starts with the selected satellite or shows the detail sheet; other modes show the
 * loading overlay while an interstitial is ready, then choose the satellite.
 */
public final class SatSelectionContextAction extends Lambda implements Function1 {
    public final int mode;
    public final SatSelectionFragment fragment;
    /**
     * Passed unchanged to every downstream call; no range check happens here.
     */
    public final int index;

    public SatSelectionContextAction(SatSelectionFragment fragment, int index, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
        this.index = index;
    }

    public final void execute(Context context) {
        int mode = this.mode;
        int index = this.index;
        SatSelectionFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "it");
                if (fragment.satellite != null) {
                    fragment.showAdThenStart(index);
                } else {
                    androidx.fragment.app.Fragment host = fragment.requireParentFragment();
                    // This branch runs only when satellite was null at the check above, so
                    // satelliteInfo is null here.
                    SatelliteInfo satelliteInfo = fragment.satellite;
                    DetailBinding binding = fragment.binding;
                    // binding is null before the fragment has created its views, in which case
                    // this throws instead of navigating.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    SatelliteHelpers.navigateWithSatellite(context, host, index, satelliteInfo, root);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "it");
                // Both must hold, an ad object present and the adLoaded flag set; if either fails
                // the choice is made at once, with no overlay or delay.
                if (AdManager.interstitialAd != null && AdManager.adLoaded) {
                    DetailBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ConstraintLayout) binding.adLoading.root).setVisibility(View.VISIBLE);
                    DetailBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.blankView.setVisibility(View.VISIBLE);
                    // The choice waits 1500 ms on the main looper so the overlay and blankView show
                    // first. The callback gets the fragment, the index and 3.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedCallback(fragment, index, 3), 1500L);
                } else {
                    // false is passed on this path; on the delayed path the call is left to
                    // DelayedCallback.
                    fragment.onSatelliteChosen(index, false);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object context) {
        Unit unit = Unit.INSTANCE;
        // Both branches are identical; execute does the dispatch.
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
