/*
 * Deferred setup for the satellites list fragment, run with the context once it is attached. Two
 * instances with different selectors split the wiring of the controls from the ad load, and both
 * reach their views through the fragment's binding.
 */
package app.camera;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.SearchBinding;
import com.valnofen.kamsatellitefinder.fragments.SatellitesFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import ads.AdManager;

/**
 * The satellites list screen's setup, run through SatelliteHelpers.withContext once a context is attached.
 * Selector 0: the toolbar back button goes back, and the search field filters the list.
 * Any other selector: loads the native ad into the bottom ad slot.
 */
public final class SatelliteListAction extends Lambda implements Function1 {
    public final SatellitesFragment fragment;
    public final int selector;

    public SatelliteListAction(SatellitesFragment fragment, int selector) {
        super(1);
        this.fragment = fragment;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg) {
        Context context = (Context) arg;
        // Throws when the context is null, before the binding is touched.
        Intrinsics.checkNotNullParameter(context, "it");
        SearchBinding binding = fragment.getBinding();
        if (selector == 0) {
            // Back goes one step up the navigation stack rather than finishing the activity.
            binding.toolBarContent.backButton.setOnClickListener(v -> NavHostFragment.findNavController(fragment).navigateUp());
            // Query changes go to a listener that holds this fragment.
            binding.searchView.setOnQueryTextListener(new SatellitesMenuListener(fragment));
        } else {
            // Goes through AdManager's static slot loader, which keeps the slot hidden until an ad
            // loads.
            AdManager.loadNativeAd(context, binding.adsSection.adsHolder);
        }
        return Unit.INSTANCE;
    }
}
