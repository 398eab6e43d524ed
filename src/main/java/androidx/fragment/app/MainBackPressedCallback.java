/*
 * Handles back for MainActivity by looking at the navigation host's current destination:
 * RouteFragment gets the exit dialog, other screens go up, and the activity finishes when up has
 * nowhere to go.
 */
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.MainActivity;
import com.valnofen.kamsatellitefinder.fragments.RouteFragment;

/**
 * MainActivity's back key: on the home screen it asks whether to leave the app, elsewhere it goes
 * up one screen.
 */
public final class MainBackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public MainBackPressedCallback(MainActivity activity) {
        // Enabled from construction, so it takes every back press while it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the visible destination; null when the host fragment
        // is missing.
        Fragment current = host != null ? host.getChildFragmentManager().getPrimaryNavigationFragment() : null;
        if (current instanceof RouteFragment) {
            ((RouteFragment) current).showExitDialog();
        } else if (activity.getNavController() == null || !activity.getNavController().navigateUp()) {
            // Reached when there is no NavController or navigateUp reports that the back stack is
            // at its start.
            activity.finish();
        }
    }
}
