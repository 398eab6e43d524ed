package com.valnofen.kamsatellitefinder.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

import java.time.Duration;

/** The satellite-selection hub (home tile 2): the chosen satellite, its tiles, their permission sheet and the info sheet. */
@RunWith(RobolectricTestRunner.class)
public class SatSelectionHubTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openHubFromHome() {
        Location berlin = new Location(LocationManager.GPS_PROVIDER);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.40);
        berlin.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(berlin);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.satellitesParent).performClick();
        assertTrue(current() instanceof SatSelectionFragment);
    }

    @Test
    public void chosenSatelliteShowsAndEachTileOpensItsScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, LOCATION[0], LOCATION[1]);
        main.findViewById(R.id.sateSelectionButton).performClick();
        RecyclerView rows = ((SatellitesFragment) current()).getBinding().recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        String name = ((SatSelectionFragment) current()).helper.name;
        assertEquals(name, ((TextView) main.findViewById(R.id.sateSelectionButton)).getText().toString());

        main.findViewById(R.id.compassParent).performClick();
        assertTrue(current() instanceof SateCompassFragment);
        main.findViewById(R.id.satelliteDetailsButton).performClick();
        idle();
        SatDetailSheetFragment sheet = sheet(SatDetailSheetFragment.class);
        assertEquals(name, sheet.binding.satelliteName.getText().toString());
        sheet.binding.getItButton.performClick();
        idle();
        assertFalse(sheet.isAdded());
        main.getNavController().navigateUp();
        assertTrue(current() instanceof SatSelectionFragment);

        int[] tiles = {R.id.mapParent, R.id.qiblaParent, R.id.bissKeyParent, R.id.helpParent};
        Class<?>[] screens = {SateMapFragment.class, QiblaFragment.class, BissKeyFragment.class, HelpFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], current().getClass());
            main.getNavController().navigateUp();
            assertEquals(name, ((SatSelectionFragment) current()).helper.name);
        }
        main.findViewById(R.id.arViewsParent).performClick();
        idle();
        assertEquals(ArViewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The chosen satellite's list is gone from the back stack: Back from the hub goes home.
        main.onBackPressed();
        assertTrue(current() instanceof RouteFragment);
    }

    @Test
    public void withoutASatelliteTheCompassAndMapTilesAskForOne() {
        for (int tile : new int[]{R.id.compassParent, R.id.mapParent}) {
            main.findViewById(tile).performClick();
            assertTrue(current() instanceof SatSelectionFragment);
            assertEquals(main.getString(R.string.str_select_satellite_first), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    @Test
    public void refusedLocationKeepsTheHubAndAGrantOpensTheTile() {
        main.findViewById(R.id.qiblaParent).performClick();
        idle();
        sheet(PermissionBottomSheetFragment.class).requireView().findViewById(R.id.getItButton).performClick();
        idle();
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);

        main.onRequestPermissionsResult(100, LOCATION, new int[]{-1, -1});
        assertTrue(current() instanceof SatSelectionFragment);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(100, LOCATION, new int[]{0, 0});
        assertTrue(current() instanceof QiblaFragment);
    }

    private <T extends Fragment> T sheet(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private Fragment current() {
        idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(fragment);
        return fragment;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
