/*
 * Test helpers that run the Robolectric main looper forward, so posted fragment transactions and
 * navigation take effect, then find the shown screen, sheet or text. openTile() and current() both
 * idle before returning, so a test taps a tile and can then read the screen it opened.
 */
package com.valnofen.kamsatellitefinder.fragments;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import java.time.Duration;

/** The screen helpers this package's tests share. */
final class Screens {
    /** Runs the main looper this many milliseconds on, then what is due. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the navigation host shows, after idling this many milliseconds. */
    static Fragment current(FragmentActivity main, long millis) {
        idle(millis);
        // The nav host's child manager marks its current destination as primary; a missing host
        // throws NullPointerException before the assertion can fail.
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(fragment);
        return fragment;
    }

    /**
     * Throws ClassCastException when the view with this id is not a TextView.
     */
    static String text(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps a tile and lets its screen open. */
    static void openTile(Activity main, int tile) {
        main.findViewById(tile).performClick();
        idle(2000);
    }

    /** The shown fragment of this type, such as a bottom sheet. */
    static <T extends Fragment> T sheet(FragmentActivity main, Class<T> type) {
        // Searches only the top-level fragments, where dialogs shown on the activity's manager
        // land; the first match wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void layout(View view) {
        // Exact specs force 1080 by 1920 pixels, so a view with no window still gets bounds to
        // test against.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
