/*
 * Tests the satellites list, the satellite compass and the satellite map from a Berlin fix,
 * opening screens directly through the NavController rather than through home tiles. startInBerlin
 * grants location, feeds the fix and adds a rotation-vector sensor, all before building
 * MainActivity. heading sends that sensor readings that turn the device to a chosen azimuth.
 * Screens receive the satellite as a parcelable argument under str_sate_key, built by astra from
 * the catalogue. Angle values are read from the sheet each angle button opens, and list filtering
 * is awaited by polling in waitFor.
 */
package com.valnofen.kamsatellitefinder.fragments;

import static com.valnofen.kamsatellitefinder.fragments.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.SatelliteCatalogue;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.MainActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.camera.SatDetailSheetFragment;
import app.camera.SatelliteDetailsFragment;
import models.SatelliteInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import satellite.ui.SatelliteAdapter;

/** The satellites list, the satellite compass and the satellite map, from Berlin (52.52 N 13.40 E). */
@RunWith(RobolectricTestRunner.class)
public class SatelliteScreensTest {
    /**
     * Typed as FragmentActivity because the tests need only its fragment manager, strings and
     * system services.
     */
    private FragmentActivity main;
    /**
     * Kept so that heading can address its events to this exact sensor.
     */
    private Sensor rotation;

    @Before
    public void startInBerlin() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location berlin = new Location(LocationManager.GPS_PROVIDER);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.40);
        berlin.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(berlin);
        // The rotation-vector sensor is added to the shadow SensorManager before the activity is
        // built.
        rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(rotation);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
    }

    @Test
    public void listShowsLookAnglesFiltersAndReturnsTheChoice() throws Exception {
        // Opened without arguments, so no satellite is chosen yet.
        SateCompassFragment compass = open(R.id.sateCompassFragment, null);
        compass.getBinding().selectionButton.performClick();
        SatellitesFragment list = (SatellitesFragment) current(main, 0);
        RecyclerView rows = list.getBinding().recyclerView;
        SatelliteAdapter adapter = (SatelliteAdapter) rows.getAdapter();
        int all = adapter.getItemCount();
        // all is the unfiltered row count, at least 157, that the later filter checks compare
        // against.
        assertTrue(all >= 157);

        // The lower-case query "astra 1k" still matches Astra 1KR, so the filter ignores case.
        list.getBinding().searchView.setQuery("astra 1k", false);
        // The count is awaited by polling because it changes only once the filter has finished.
        waitFor(() -> adapter.getItemCount() < all);
        layout(rows);
        View row = rows.getChildAt(0);
        assertEquals("Astra 1KR", text(row, R.id.satellitesName));
        // From Berlin, Astra 1KR is expected at azimuth 173° and elevation 29°. These same numbers
        // recur through the compass and map tests.
        assertEquals("173°", text(row, R.id.satellitesAzimuth));
        assertEquals("29°", text(row, R.id.satellitesElevation));
        // Clearing the query brings back every row, and the full name then narrows the list to a
        // single row.
        list.getBinding().searchView.setQuery("", false);
        waitFor(() -> adapter.getItemCount() == all);
        list.getBinding().searchView.setQuery("Astra 1KR", false);
        waitFor(() -> adapter.getItemCount() == 1);
        layout(rows);

        // Tapping the row returns to the compass with the satellite set and its target azimuth at
        // 173.
        rows.getChildAt(0).performClick();
        SateCompassFragment chosen = (SateCompassFragment) current(main, 0);
        assertEquals("Astra 1KR", chosen.satellite.name);
        assertEquals("Astra 1KR", chosen.getBinding().selectionButton.getText().toString());
        assertEquals(173, chosen.targetAzimuth);
    }

    @Test
    public void compassTurnsTowardTheSatelliteAndShowsItsAngles() {
        SateCompassFragment compass = open(R.id.sateCompassFragment, astra());
        assertEquals(173, compass.targetAzimuth);
        // Target 173 minus heading 143.5 is +29.5, shown as "+30 ° right". Heading 203.5 gives
        // −30.5, shown as "+30 ° left". The sign picks the side, and only the size of the gap is
        // printed.
        heading(143.5f);
        assertEquals("+30 ° right", compass.getBinding().compassAzimuth.getText().toString());
        heading(203.5f);
        assertEquals("+30 ° left", compass.getBinding().compassAzimuth.getText().toString());
        heading(173.5f);
        // At 173.5 the half-degree gap counts as aimed, and the perfct_deg text shows.
        assertEquals(main.getString(R.string.perfct_deg), compass.getBinding().compassAzimuth.getText().toString());
        // The mark turns with the dial: up at the heading arrow when aimed, to the left a quarter turn on.
        assertEquals(0, onScreen(compass.getBinding().satelliteLayout), 0.5);
        // Heading 263.5 is 90° past the target, and the mark's summed rotation reads 270.
        heading(263.5f);
        assertEquals(270, onScreen(compass.getBinding().satelliteLayout), 0.5);

        assertEquals("Azimuth: 173°", sheetValue(compass.getBinding().azimuthButton));
        assertEquals("Elevation: 29°", sheetValue(compass.getBinding().elevationButton));
        // From Berlin, the LNB skew for this satellite is expected as 4°.
        assertEquals("LNB Skew: 4°", sheetValue(compass.getBinding().lnbSkewButton));
        GoogleMap map = compass.googleMap;
        assertEquals(52.52, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        // The compass's map shows the Berlin marker and a single line toward the satellite.
        assertEquals(1, map.getPolylines().size());
    }

    @Test
    public void turnTextTakesTheShorterWayAroundNorth() {
        SateCompassFragment compass = open(R.id.sateCompassFragment, astra());
        // Setting targetAzimuth by hand puts the target just past north, to test turning across
        // 0°.
        compass.targetAzimuth = 10;
        // Target 10 minus heading 350.5 is −340.5, and adding 360 gives +19.5, so the short turn
        // is about 20° right rather than 340° left. Heading 30.5 gives −20.5, about 20° left.
        heading(350.5f);
        assertEquals("+20 ° right", compass.getBinding().compassAzimuth.getText().toString());
        heading(30.5f);
        assertEquals("+20 ° left", compass.getBinding().compassAzimuth.getText().toString());
    }

    @Test
    public void mapDrawsTheLineTowardTheSatelliteAndSetByCompassOpensTheCompass() {
        SateMapFragment screen = open(R.id.sateMapFragment, astra());
        GoogleMap map = screen.googleMap;
        LatLng here = map.getMarkers().get(0).getPosition();
        assertEquals(52.52, here.latitude, 1e-9);
        assertEquals(13.40, here.longitude, 1e-9);
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        // The line starts at the user's marker.
        assertEquals(here, line.get(0));
        float[] bearing = new float[2];
        // distanceBetween with a two-slot array fills in the distance and the initial bearing. The
        // bearing from the marker to the line's second point must equal the satellite's azimuth,
        // 173°.
        Location.distanceBetween(here.latitude, here.longitude, line.get(1).latitude, line.get(1).longitude, bearing);
        assertEquals(173, bearing[1], 0.5);

        assertEquals("Azimuth: 173°", sheetValue(screen.getBinding().azimuthButton));
        assertEquals("Elevation: 29°", sheetValue(screen.getBinding().elevationButton));
        assertEquals("LNB Skew: 4°", sheetValue(screen.getBinding().lnbSkewButton));
        screen.getBinding().detailsButton.performClick();
        idle(0);
        // The details button opens a SatDetailSheetFragment.
        assertTrue(sheet(main, SatDetailSheetFragment.class) != null);

        // Set-by-compass navigates to the compass carrying the same satellite.
        screen.getBinding().setByCompassButton.performClick();
        SateCompassFragment compass = (SateCompassFragment) current(main, 0);
        assertEquals("Astra 1KR", compass.satellite.name);
    }

    @Test
    public void mapTypeButtonCyclesThroughTheFourTypes() {
        SateMapFragment screen = open(R.id.sateMapFragment, astra());
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, screen.googleMap.getMapType());
        // Starting from MAP_TYPE_SATELLITE, each click moves on to terrain, hybrid and normal,
        // then back to satellite.
        int[] expected = {GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE};
        for (int type : expected) {
            screen.getBinding().mapTypesButton.performClick();
            assertEquals(type, screen.googleMap.getMapType());
        }
    }

    /** The view's turn on the screen: its own rotation and its parents', 0..360. */
    private static float onScreen(View view) {
        float sum = 0;
        // The loop climbs the parent chain while the parent is a View and stops at the view root,
        // whose parent is not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            sum += v.getRotation();
        }
        // The double modulo maps any sum into 0..360. For example, −90 gives (−90 + 360) % 360 =
        // 270.
        return (sum % 360 + 360) % 360;
    }

    private Bundle astra() {
        // The satellite is found by exact name in the catalogue; if the name is missing, the test
        // fails with an AssertionError.
        for (SatelliteInfo satellite : SatelliteCatalogue.satellites()) {
            if (satellite.name.equals("Astra 1KR")) {
                Bundle arguments = new Bundle();
                // The satellite is stored as a parcelable under the app's str_sate_key string, the
                // same key every test here opens its screens with.
                arguments.putParcelable(main.getString(R.string.str_sate_key), satellite);
                return arguments;
            }
        }
        throw new AssertionError("Astra 1KR");
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int destination, Bundle arguments) {
        nav().navigate(destination, arguments);
        return (T) current(main, 0);
    }

    private NavController nav() {
        // The NavController comes from the fragment with id nav_host_fragment in the activity's
        // fragment manager.
        return NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    /** A rotation-vector event for a device pointing at this azimuth (degrees from north). */
    private void heading(float degrees) {
        // A turn about the vertical axis by θ has rotation-vector components (0, 0, sin(θ/2),
        // cos(θ/2)). The z part is negated because azimuth grows clockwise seen from above. For
        // 90°, half is 45°, giving (0, 0, −0.707, 0.707).
        double half = Math.toRadians(degrees) / 2;
        shadowOf(main.getSystemService(SensorManager.class)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setValues(new float[] {0f, 0f, (float) -Math.sin(half), (float) Math.cos(half)})
                .setTimestamp(System.nanoTime()).build());
    }

    /** Taps an angle button and reads the value the angle sheet opened with. */
    private String sheetValue(View button) {
        button.performClick();
        idle(0);
        SatelliteDetailsFragment sheet = sheet(main, SatelliteDetailsFragment.class);
        // The value is the sheet's "argValue" argument, meaning what the sheet opened with, not
        // what it draws.
        String value = sheet.requireArguments().getString("argValue");
        // Dismissing and idling before returning leaves no angle sheet behind for the next
        // button's tap.
        sheet.dismiss();
        idle(0);
        return value;
    }

    private static String text(View row, int id) {
        // Reads a TextView found inside the given view, such as a list row, rather than in the
        // activity.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times with 10 ms sleeps, about three seconds, calling idle each round. A
        // condition still false after that fails the assertion.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }
}
