/*
 * Drives MainActivity's home screen under Robolectric by clicking its tiles, menu items and dialog
 * buttons, then checks which screen ends on top. startHome builds a fresh activity for each test
 * and grants no permission. Tests that must get past the permission sheet grant camera or location
 * themselves first. Screen checks go through the Screens helpers current and idle, always with the
 * same 300 argument here. Each tile trip ends with navigateUp back to RouteFragment, so the next
 * click always starts from home.
 */
package com.valnofen.kamsatellitefinder.fragments;

import static com.valnofen.kamsatellitefinder.fragments.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;
import com.valnofen.kamsatellitefinder.activities.MainActivity;

import app.camera.PermissionBottomSheetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen: its tiles, the permission sheet, the network check, the drawer and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Both location permissions, in the order that the two-element result arrays passed to
     * onRequestPermissionsResult line up with.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private MainActivity main;

    @Before
    public void startHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
    }

    @Test
    public void eachTileReachesItsScreen() {
        // Granting camera and both location permissions first keeps the permission sheet from
        // opening, so each click lands on its own screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, LOCATION[0], LOCATION[1]);
        // The tiles and screens arrays are matched by index: tiles[i] must open screens[i], so a
        // new tile needs its screen at the same position.
        int[] tiles = {R.id.searchButton, R.id.satellitesParent, R.id.compassParent, R.id.liveLocationParent,
                R.id.levelMeterParent, R.id.qiblaParent, R.id.speedometerParent};
        Class<?>[] screens = {SatellitesFragment.class, SatSelectionFragment.class, CompassFragment.class, LiveLocationFragment.class,
                LevelMeterFragment.class, QiblaFragment.class, SpeedometerFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], current(main, 300).getClass());
            main.getNavController().navigateUp();
            // Going up must land on RouteFragment again, so the next tile is clicked on the home
            // layout and not on the previous screen.
            assertTrue(current(main, 300) instanceof RouteFragment);
        }
        // The AR tile starts ArViewsActivity instead of navigating, so it is checked through the
        // next started activity, not the current fragment.
        main.findViewById(R.id.arViewsParent).performClick();
        idle(300);
        assertEquals(ArViewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutLocationTheSheetAsksAndAGrantOpensTheTile() {
        // No location permission is held in this test, so the Qibla tile opens the permission
        // sheet in place of its screen.
        main.findViewById(R.id.qiblaParent).performClick();
        idle(300);
        PermissionBottomSheetFragment sheet = sheet(main, PermissionBottomSheetFragment.class);
        assertEquals(main.getString(R.string.str_enable_location_permission),
                ((TextView) sheet.requireView().findViewById(R.id.heading)).getText().toString());
        sheet.requireView().findViewById(R.id.getItButton).performClick();
        idle(300);
        // The sheet's button makes the activity ask with request code 100, the same code fed back
        // below; until a result arrives, home stays on top.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(current(main, 300) instanceof RouteFragment);

        // The shadow grant comes before the result call, so the real permission state matches the
        // result array of two zeros (PERMISSION_GRANTED).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(100, LOCATION, new int[]{0, 0});
        assertTrue(current(main, 300) instanceof QiblaFragment);
    }

    @Test
    public void offlineTilesShowTheNoInternetDialogAndStayHome() {
        // Both the default network and the active network info are switched off, so no connection
        // is reported.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Location is granted so the Qibla tile gets past the permission sheet and reaches the
        // network check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        for (int tile : new int[]{R.id.compassParent, R.id.qiblaParent}) {
            main.findViewById(tile).performClick();
            idle(300);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Choosing No closes the no-internet dialog and must leave home on top, for each of
            // the two tiles.
            dialog.findViewById(R.id.exitNo).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(current(main, 300) instanceof RouteFragment);
        }
    }

    @Test
    public void drawerTogglesAndItsExitAsksFirst() {
        // The drawer belongs to the home fragment's binding, so it is taken from RouteFragment and
        // not from the activity.
        DrawerLayout drawer = (DrawerLayout) ((RouteFragment) current(main, 300)).binding.drawerContainer;
        main.findViewById(R.id.drawerIcon).performClick();
        // The drawer icon toggles: the first click opens the START drawer and the second closes
        // it, each checked after settle.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.drawerIcon).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView menu = main.findViewById(R.id.satNavigationView);
        // Running nav_exit through the menu opens the exit dialog instead of finishing at once,
        // and exitNo keeps the activity alive.
        menu.getMenu().performIdentifierAction(R.id.nav_exit, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exitNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // Back on home shows the same kind of exit dialog, and only exitYes finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exitYes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    /** Runs the drawer's slide to its end, as drawing frames would. */
    private static void settle(DrawerLayout drawer) {
        // DrawerLayout moves its slide forward in computeScroll, so forty rounds of idle and
        // computeScroll must be enough for an open or close to finish before isDrawerOpen is read.
        for (int i = 0; i < 40; i++) {
            idle(300);
            drawer.computeScroll();
        }
    }
}
