/*
 * Wires a selection fragment's screen when invoked with a Context, with the step chosen by the
 * mode fixed at construction. Mode 0 sets the toolbar title, adopts the satellite passed in the
 * arguments, makes the fragment the click listener for the back button and the feature tiles,
 * stores the fragment in MainActivity.pendingTarget and starts loading an interstitial; it also
 * hands a mode-1 instance to SatelliteHelpers.withContext, and mode 1 fills the ads holder. Both
 * modes read the fragment's binding, so they throw if run before the fragment's view exists.
 */
package app.camera;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.FrameLayout;

import ads.AdManager;
import app.ui.binding.DetailBinding;
import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.MainActivity;
import com.valnofen.kamsatellitefinder.fragments.SatSelectionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.SatelliteInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 sets up the selection screen (title, passed satellite, click listeners, ads);
 * other modes load the native ad into the ads holder.
 */
public final class SatSelectionSetupAction extends Lambda implements Function1 {
    public final int mode;
    /**
     * Both modes read its binding at call time, and mode 0 also writes its satellite field.
     */
    public final SatSelectionFragment fragment;

    public SatSelectionSetupAction(SatSelectionFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void execute(Context context) {
        int mode = this.mode;
        SatSelectionFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "it");
                DetailBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.toolBarContent.titleText.setText(fragment.getString(R.string.str_satellite_finder));
                Bundle bundle = fragment.getArguments();
                // The arguments are read only when present and when the source key is not
                // "RouteFragment". Arguments from that source leave satellite and the button text
                // unchanged.
                if (bundle != null && !Intrinsics.areEqual(bundle.getString(fragment.getString(R.string.str_getFragmentKey)), "RouteFragment")) {
                    // getParcelable returns null when str_sate_key is missing, and checkNotNull
                    // then throws NullPointerException, so arguments from any source other than
                    // RouteFragment must carry a satellite.
                    Parcelable parcelable = bundle.getParcelable(fragment.getString(R.string.str_sate_key));
                    Intrinsics.checkNotNull(parcelable);
                    // A Parcelable of a different class under that key fails this cast with
                    // ClassCastException.
                    SatelliteInfo satelliteInfo = (SatelliteInfo) parcelable;
                    // The satellite is stored before its name is checked, so a nameless satellite
                    // is still adopted.
                    fragment.satellite = satelliteInfo;
                    // Without a name the button keeps its current text.
                    if (satelliteInfo.name != null) {
                        DetailBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.sateSelectionButton.setText(satelliteInfo.name);
                    }
                }
                DetailBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The fragment is the listener for all eight views wired below, so one onClick
                // receives every click and gets the clicked view to tell them apart.
                binding3.toolBarContent.backButton.setOnClickListener(fragment);
                DetailBinding binding4 = fragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.sateSelectionButton.setOnClickListener(fragment);
                DetailBinding binding5 = fragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.compassParent.setOnClickListener(fragment);
                DetailBinding binding6 = fragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.mapParent.setOnClickListener(fragment);
                DetailBinding binding7 = fragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding7.bissKeyParent.setOnClickListener(fragment);
                DetailBinding binding8 = fragment.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.qiblaParent.setOnClickListener(fragment);
                DetailBinding binding9 = fragment.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding9.arViewsParent.setOnClickListener(fragment);
                DetailBinding binding10 = fragment.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding10.helpParent.setOnClickListener(fragment);
                // pendingTarget is a static field, so this reference stays after the call returns
                // and each later setup overwrites it; FragmentRef gets the int 2 and this
                // fragment.
                MainActivity.pendingTarget = new FragmentRef(2, fragment);
                // This passes a new mode-1 instance to SatelliteHelpers.withContext. Mode 1's execute loads the native
                // ad into adsHolder.
                SatelliteHelpers.withContext(fragment.hostContext, new SatSelectionSetupAction(fragment, 1));
                // Starts the interstitial load whose result SatSelectionContextAction later checks
                // through AdManager.interstitialAd and adLoaded.
                AdManager.loadInterstitial(context);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "it");
                DetailBinding binding11 = fragment.binding;
                // The null check wraps the work here; a missing binding still throws.
                if (binding11 != null) {
                    FrameLayout frameLayout = binding11.adsSection.adsHolder;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.getSatellitesNative.adsHolder");
                    // The native ad goes into the adsSection holder frame, using the Context this
                    // call received.
                    AdManager.loadNativeAd(context, frameLayout);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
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
