/*
 * Tests the satellite-selection hub that opens from the home tile satellitesParent.
 * openHubFromHome feeds a Berlin GPS fix to the application's LocationManager before building
 * MainActivity, then clicks the tile and checks the hub is on top. Every test therefore starts at
 * the hub with no satellite chosen and no permission granted. Tests grant camera and location
 * themselves when a tile must get past the permission sheet. The chosen satellite is kept in
 * SatSelectionFragment.satellite and must survive each trip to a tile and back.
 */
package com.valnofen.kamsatellitefinder.fragments;

import static com.valnofen.kamsatellitefinder.fragments.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;
import com.valnofen.kamsatellitefinder.activities.MainActivity;

import app.camera.PermissionBottomSheetFragment;
import app.camera.SatDetailSheetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The satellite-selection hub (home tile 2): the chosen satellite, its tiles, their permission sheet and the info sheet. */
@RunWith(RobolectricTestRunner.class)
public class SatSelectionHubTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * One application instance serves the fix feed, the permission grants and the shadow lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openHubFromHome() {
        Location berlin = new Location(LocationManager.GPS_PROVIDER);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.40);
        berlin.setTime(System.currentTimeMillis());
        // The fix is fed before the activity is built, so it is already there when the activity
        // starts.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(berlin);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        main.findViewById(R.id.satellitesParent).performClick();
        assertTrue(current(main, 300) instanceof SatSelectionFragment);
    }

    @Test
    public void chosenSatelliteShowsAndEachTileOpensItsScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, LOCATION[0], LOCATION[1]);
        // The selection button opens the satellites list. A RecyclerView has child rows only after
        // layout, and the first row's satellite becomes the choice.
        main.findViewById(R.id.sateSelectionButton).performClick();
        RecyclerView rows = ((SatellitesFragment) current(main, 300)).getBinding().recyclerView;
        layout(rows);
        rows.getChildAt(0).performClick();
        String name = ((SatSelectionFragment) current(main, 300)).satellite.name;
        // Back on the hub, the selection button shows the chosen satellite's name.
        assertEquals(name, ((TextView) main.findViewById(R.id.sateSelectionButton)).getText().toString());

        main.findViewById(R.id.compassParent).performClick();
        // With a satellite chosen, the compass tile opens SateCompassFragment rather than showing
        // the toast from the no-satellite test.
        assertTrue(current(main, 300) instanceof SateCompassFragment);
        main.findViewById(R.id.satelliteDetailsButton).performClick();
        idle(300);
        SatDetailSheetFragment sheet = sheet(main, SatDetailSheetFragment.class);
        // The detail sheet shows the same chosen name, and its getItButton dismisses it.
        assertEquals(name, sheet.binding.satelliteName.getText().toString());
        sheet.binding.getItButton.performClick();
        idle(300);
        assertFalse(sheet.isAdded());
        main.getNavController().navigateUp();
        assertTrue(current(main, 300) instanceof SatSelectionFragment);

        // Tiles and screens are matched by index, and after each navigateUp the hub must still
        // hold the same satellite.
        int[] tiles = {R.id.mapParent, R.id.qiblaParent, R.id.bissKeyParent, R.id.helpParent};
        Class<?>[] screens = {SateMapFragment.class, QiblaFragment.class, BissKeyFragment.class, HelpFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], current(main, 300).getClass());
            main.getNavController().navigateUp();
            assertEquals(name, ((SatSelectionFragment) current(main, 300)).satellite.name);
        }
        main.findViewById(R.id.arViewsParent).performClick();
        idle(300);
        assertEquals(ArViewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The chosen satellite's list is gone from the back stack: Back from the hub goes home.
        main.onBackPressed();
        assertTrue(current(main, 300) instanceof RouteFragment);
    }

    @Test
    public void withoutASatelliteTheCompassAndMapTilesAskForOne() {
        for (int tile : new int[]{R.id.compassParent, R.id.mapParent}) {
            main.findViewById(tile).performClick();
            // Without a chosen satellite, both tiles stay on the hub and toast
            // str_select_satellite_first.
            assertTrue(current(main, 300) instanceof SatSelectionFragment);
            assertEquals(main.getString(R.string.str_select_satellite_first), ShadowToast.getTextOfLatestToast());
            // Resetting the toast record means the second tile's check fails if that tile shows no
            // toast, instead of passing on the first tile's toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void refusedLocationKeepsTheHubAndAGrantOpensTheTile() {
        // No location permission is held, so the Qibla tile opens the permission sheet, and its
        // getItButton asks with request code 100.
        main.findViewById(R.id.qiblaParent).performClick();
        idle(300);
        sheet(main, PermissionBottomSheetFragment.class).requireView().findViewById(R.id.getItButton).performClick();
        idle(300);
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);

        // Results of −1 are PERMISSION_DENIED, so the hub stays on top and a "Permission Denied"
        // toast shows.
        main.onRequestPermissionsResult(100, LOCATION, new int[]{-1, -1});
        assertTrue(current(main, 300) instanceof SatSelectionFragment);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

        // The grant comes before the second result, so the shadow's permission state matches its
        // array of two zeros (PERMISSION_GRANTED) and the Qibla screen opens.
        shadowOf(app).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(100, LOCATION, new int[]{0, 0});
        assertTrue(current(main, 300) instanceof QiblaFragment);
    }
}
