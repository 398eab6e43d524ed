/*
 * Holds a fragment, an ad index and a selector. When run, it hides that fragment's loading overlay
 * and then asks AdManager to show the ad for the index. The isAdded check comes first, because a
 * fragment removed in the meantime has no activity and its binding must not be touched.
 */
package tasks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnofen.kamsatellitefinder.fragments.CompassFragment;
import com.valnofen.kamsatellitefinder.fragments.SatSelectionFragment;

import ads.AdManager;

/**
 * Runs after a hub's 1500 ms loading overlay: when the fragment is still added, hides the overlay
 * and shows the interstitial for index; the ad's close then navigates through the fragment's
 * SelectionListener. Selector 2 is the compass hub, 3 the satellite-selection hub.
 */
public final class DelayedCallback implements Runnable {
    public final Fragment fragment;
    public final int index;
    public final int selector;

    public DelayedCallback(Fragment fragment, int index, int selector) {
        this.fragment = fragment;
        this.index = index;
        this.selector = selector;
    }

    @Override
    public final void run() {
        // requireActivity throws once the fragment is detached. A callback that fires after the
        // user has left therefore returns without doing anything.
        if (!fragment.isAdded()) {
            return;
        }
        // Every selector other than 2 is treated as the satellite-selection hub. The fragment's
        // class must match the selector, or the cast throws ClassCastException.
        switch (selector) {
            case 2:
                ((CompassFragment) fragment).binding.adLoading.root.setVisibility(View.GONE);
                break;
            default:
                ((SatSelectionFragment) fragment).binding.adLoading.root.setVisibility(View.GONE);
                break;
        }
        // The overlay is already hidden when the ad opens, so it is gone by the time the ad
        // closes.
        AdManager.INSTANCE.showAd(fragment.requireActivity(), index);
    }
}
