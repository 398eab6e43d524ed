/*
 * Runs a deferred navigation on a fragment and records it in the shared AdManager flags. Action 0
 * treats the fragment as a CompassFragment and calls navigateByIndex; any other action treats it
 * as a SatSelectionFragment and calls navigateToSection. Both use the stored index and
 * smooth-scroll flag. Both paths then set actionStarted to true and actionFinished to false, and
 * invert actionToggle, so each run flips it once.
 */
package app.camera;

import androidx.fragment.app.Fragment;

import ads.AdManager;
import com.valnofen.kamsatellitefinder.fragments.CompassFragment;
import com.valnofen.kamsatellitefinder.fragments.SatSelectionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionRunnable implements Runnable {
    public final int action;
    public final Fragment fragment;
    public final int index;
    public final boolean smoothScroll;

    public FragmentActionRunnable(Fragment fragment, int index, boolean smoothScroll, int action) {
        this.action = action;
        this.fragment = fragment;
        this.index = index;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean toggled = false;
        boolean toggledDefault = true;
        boolean smoothScroll = this.smoothScroll;
        int index = this.index;
        Fragment fragment = this.fragment;
        // Any value other than 0 takes the default branch, so the fragment must be a
        // CompassFragment for 0 and a SatSelectionFragment otherwise, or the cast throws
        // ClassCastException.
        switch (action) {
            case 0:
                CompassFragment compassFragment = (CompassFragment) fragment;
                Intrinsics.checkNotNullParameter(compassFragment, "fragment");
                compassFragment.navigateByIndex(index, smoothScroll);
                AdManager.actionStarted = true;
                AdManager.actionFinished = false;
                // toggled starts false, so actionToggle becomes its negation: true becomes false
                // and false becomes true.
                if (!AdManager.actionToggle) toggled = true;
                AdManager.actionToggle = toggled;
                break;
            default:
                SatSelectionFragment selectionFragment = (SatSelectionFragment) fragment;
                Intrinsics.checkNotNullParameter(selectionFragment, "fragment");
                selectionFragment.navigateToSection(index, smoothScroll);
                AdManager.actionStarted = true;
                AdManager.actionFinished = false;
                // toggledDefault starts true, so this also stores the negation of actionToggle.
                if (AdManager.actionToggle) {
                    toggledDefault = false;
                }
                AdManager.actionToggle = toggledDefault;
                break;
        }
    }
}
