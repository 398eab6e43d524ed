/*
 * Opens MainActivity, taps the satellites tile and, once the hub shows SatSelectionFragment,
 * follows two of its tiles. One is the BISS key page, which loads the bundled bisskey.html into a
 * WebView; the other is the help slides, a ViewPager2 with five pages and five dots. Each path
 * must lead back to the hub: through the back button, through Skip, or through Next past the last
 * slide. current, idle and openTile come from Screens by static import.
 */
package com.valnofen.kamsatellitefinder.fragments;

import static com.valnofen.kamsatellitefinder.fragments.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** The BISS key page and the help slides, opened from the satellite-selection hub. */
@RunWith(RobolectricTestRunner.class)
public class BissKeyHelpTest {
    private MainActivity main;

    @Before
    public void openHub() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        main.findViewById(R.id.satellitesParent).performClick();
        idle(2000);
        // Both tests start from this hub, so a failure here means the satellites tile did not open
        // it.
        assertTrue(current(main, 0) instanceof SatSelectionFragment);
    }

    @Test
    public void bissKeyLoadsItsPageAndBackReturnsToTheHub() throws Exception {
        openTile(main, R.id.bissKeyParent);
        assertTrue(current(main, 0) instanceof BissKeyFragment);
        WebView page = main.findViewById(R.id.biss_key_webView);
        assertEquals("file:///android_asset/bisskey.html", shadowOf(page).getLastLoadedUrl());
        // Reads the asset itself, since the shadow does not render the page; the page must contain
        // at least one table cell.
        try (InputStream asset = main.getAssets().open("bisskey.html")) {
            assertTrue(new String(asset.readAllBytes(), "UTF-8").contains("<td>"));
        }
        main.findViewById(R.id.getBackButton).performClick();
        idle(100);
        assertTrue(current(main, 0) instanceof SatSelectionFragment);
    }

    @Test
    public void nextWalksTheSlidesWithTheDotsAndSkipAndBackLeave() {
        openTile(main, R.id.helpParent);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        int[] active = main.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = main.getResources().getIntArray(R.array.array_dot_inactive);
        // Clicks Next five times: the first four step through pages 0 to 4, and the fifth, on the
        // last page, must leave for the hub.
        for (int page = 0; page < 5; page++) {
            assertEquals(page, pager.getCurrentItem());
            LinearLayout dots = main.findViewById(R.id.layoutDots);
            assertEquals(5, dots.getChildCount());
            for (int dot = 0; dot < 5; dot++) {
                // The dot for the current page takes active[page] and every other dot takes
                // inactive[page], so each page has its own pair of colours.
                assertEquals(dot == page ? active[page] : inactive[page], ((TextView) dots.getChildAt(dot)).getCurrentTextColor());
            }
            main.findViewById(R.id.btn_next).performClick();
            idle(500);
        }
        assertTrue(current(main, 0) instanceof SatSelectionFragment);

        openTile(main, R.id.helpParent);
        main.findViewById(R.id.btn_skip).performClick();
        idle(100);
        assertTrue(current(main, 0) instanceof SatSelectionFragment);

        openTile(main, R.id.helpParent);
        main.findViewById(R.id.getBackButton).performClick();
        idle(100);
        assertTrue(current(main, 0) instanceof SatSelectionFragment);
    }
}
