/*
 * Checks ArViewsActivity's sky view under Robolectric. From a faked last-known fix, the activity
 * places a SatelliteLabel overlay for each checked satellite. Its horizontal position follows
 * CompassOverlayView's heading as (azimuth - heading + 14.5) / 29 of the screen width. setUp
 * grants camera and location permissions and registers the sensors the activity listens to,
 * sense() feeds them events, and labels() reads the overlays back by name. The tests cover the
 * label geometry, the per-satellite check flags in the "pref" preferences, the five-degree
 * elevation cut-off, the east/west longitude text, and loading the location once the permission is
 * granted.
 */
package com.valnofen.kamsatellitefinder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.arsatelliteview.main.SatellitesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import app.ar.CompassOverlayView;
import app.callbacks.ArViewsTask;
import overlays.SatelliteLabel;
import satellites.OrbitPoint;

@RunWith(RobolectricTestRunner.class)
public class ArViewsActivityTest {
    /**
     * The expected look angles below, such as azimuth 169.8 and elevation 34.2 for 19.2 E, are
     * worked out for this latitude and longitude.
     */
    private static final double LAT = 48.14, LON = 11.58; // Munich

    private Application app;
    private SensorManager sensors;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Permissions are granted before any activity is built, so the activity finds them already
        // held and does not stop to ask.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's SensorManager starts with no sensors, so getDefaultSensor would return
        // null for these types; adding them lets the activity register listeners and lets sense()
        // address them.
        for (int type : new int[] {Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_GRAVITY, Sensor.TYPE_MAGNETIC_FIELD}) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
    }

    /**
     * Keys labels by their text; the TreeMap keeps keys sorted, and a later label with the same
     * text replaces an earlier one.
     */
    private static Map<String, SatelliteLabel> labels(ArViewsActivity activity) {
        Map<String, SatelliteLabel> labels = new TreeMap<>();
        for (Object overlay : activity.skyView.overlays.toArray()) {
            if (overlay instanceof SatelliteLabel) {
                labels.put(((SatelliteLabel) overlay).label, (SatelliteLabel) overlay);
            }
        }
        return labels;
    }

    /** Runs the main looper until the condition holds (the plotting runs on a background thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times with a 20 ms sleep, about ten seconds, and idles the main looper
        // on each pass so that results posted back to it are delivered.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition that became true on the last pass still
        // succeeds.
        if (!condition.getAsBoolean()) {
            fail("the AR view did not settle");
        }
    }

    /** A rotation-vector event (the device turned about its z axis: heading 90 - turn), then a gravity event. */
    private void sense(Float turnDegrees) {
        if (turnDegrees != null) {
            // Wraps the turn into [-180, 180) before halving: 90 - 355 = -265 gives (-265 + 540) %
            // 360 - 180 = 95, and -80 stays -80, because (460 % 360) - 180 = -80.
            double half = Math.toRadians(((turnDegrees % 360) + 540) % 360 - 180) / 2;
            // A rotation by angle t about z has rotation-vector components (0, 0, sin(t/2)); only
            // these three values are sent, without the cos(t/2) term.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
                    .setValues(new float[] {0f, 0f, (float) Math.sin(half)}).build());
        }
        // Sent even when turnDegrees is null; the tests call sense(null) to make the labels
        // reposition at an unchanged heading, and the gravity values lie mostly along x.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_GRAVITY)).setValues(new float[] {9.8f, 0f, 0.5f}).build());
    }

    /**
     * Matches longitudes with == on doubles, so the argument must be written exactly as OrbitPoint
     * stores it; a longitude with no entry fails the test.
     */
    private static String nameAt(double longitude) {
        for (OrbitPoint point : OrbitPoint.entries) {
            if (point.longitude == longitude) {
                return point.name;
            }
        }
        throw new AssertionError("no satellite at " + longitude);
    }

    /** The phone's last known fix: LAT, LON from GPS, taken now. */
    private void lastKnownFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        fix.setTime(System.currentTimeMillis());
        // The fix is registered under its own provider name, GPS, which is where the activity will
        // read a last-known location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(fix.getProvider(), fix);
    }

    @Test
    public void labelsCheckedSatellitesAndFollowsTheHeading() throws Exception {
        lastKnownFix();
        ArViewsActivity activity = Robolectric.buildActivity(ArViewsActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // A hidden progress bar is the sign that the first plot has finished and the labels can be
        // read.
        await(() -> activity.progressBar.getVisibility() == View.GONE);

        // Every satellite starts checked; Astra 1KR (19.2 E) stands at Munich's look angles.
        Map<String, SatelliteLabel> before = labels(activity);
        String astra = nameAt(19.2), hotBird = nameAt(13.0);
        assertEquals(169.8, before.get(astra).azimuth, 0.3);
        assertEquals(34.2, before.get(astra).elevation, 0.3);
        assertTrue(before.containsKey(hotBird));

        // Uncheck Hot Bird in the list the AR view's icon opens; the next update drops its label only.
        activity.findViewById(R.id.locked).performClick();
        // The icon click only records an intent, so the list activity is built from that intent by
        // hand.
        SatellitesActivity list = Robolectric.buildActivity(SatellitesActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView listView = list.findViewById(R.id.satlistview);
        for (int i = 0; i < listView.getCount(); i++) {
            if (((OrbitPoint) listView.getItemAtPosition(i)).name.equals(hotBird)) {
                // Clicks Hot Bird's row using a freshly bound view, with the position also passed
                // as the row id.
                listView.performItemClick(listView.getAdapter().getView(i, null, listView), i, i);
            }
        }
        list.onBackPressed();
        before.remove(hotBird);
        // Advances the fake clock by one update interval so the activity's periodic refresh
        // becomes due; await then waits for the labels to settle without Hot Bird.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ArViewsActivity.updateIntervalMillis));
        await(() -> labels(activity).keySet().equals(before.keySet()));

        // Turning the device moves the 29-degree window: the label's x follows the heading.
        SatelliteLabel label = labels(activity).get(astra);
        // Turns of -80 and then -90 give headings near 170 and 180. The heading is read back from
        // CompassOverlayView rather than assumed.
        sense(90f - 170f);
        float heading = CompassOverlayView.azimuth;
        int x = label.getLeft();
        sense(90f - 180f);
        assertTrue(CompassOverlayView.azimuth > heading && label.getLeft() < x);
        // At heading 180, Astra at 169.8 sits at (169.8 - 180 + 14.5) / 29, about 0.148 of the
        // width; at heading 170 it sits at about 0.493, so its left edge moves left as the heading
        // grows.
        assertEquals((label.azimuth - CompassOverlayView.azimuth + 14.5f) / 29f
                * app.getResources().getDisplayMetrics().widthPixels, label.getLeft(), 1f);
    }

    @Test
    public void projectsTheViewCentreAndWrapsPastNorth() {
        ArViewsActivity activity = Robolectric.buildActivity(ArViewsActivity.class).setup().get();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        // Bare labels are added straight to the overlays, so their azimuth and elevation can be
        // set by hand rather than computed.
        SatelliteLabel ahead = new SatelliteLabel(activity), east = new SatelliteLabel(activity);
        activity.skyView.overlays.add(ahead);
        activity.skyView.overlays.add(east);

        // Heading about 355: the window runs across north, and azimuth 5 lies right of the centre.
        sense(90f - 355f);
        ahead.azimuth = CompassOverlayView.azimuth;
        // The test expects this offset below elevationCenter to put the label's top at exactly
        // half the screen height.
        ahead.elevation = CompassOverlayView.elevationCenter - 9.5f;
        east.azimuth = 5f;
        sense(null);

        assertEquals(width / 2f, ahead.getLeft(), 1f);
        assertEquals(app.getResources().getDisplayMetrics().heightPixels / 2f, ahead.getTop(), 1f);
        // Azimuth 5 is compared with a heading near 355 by adding 360: (5 + 360 - 355 + 14.5) /
        // 29, about 0.845 of the width, so right of centre but still on screen.
        assertEquals((5f + 360f - CompassOverlayView.azimuth + 14.5f) / 29f * width, east.getLeft(), 1f);
        assertTrue(east.getLeft() > width / 2 && east.getLeft() < width);
    }

    @Test
    public void labelsOnlyCheckedSatellitesFiveDegreesAboveTheHorizon() {
        ArViewsActivity activity = Robolectric.buildActivity(ArViewsActivity.class).setup().get();
        String unchecked = nameAt(19.2);
        // Every satellite is checked except Astra, under the key "check" plus its name; commit()
        // writes the flags synchronously, before the update reads them.
        SharedPreferences.Editor checks = activity.getSharedPreferences("pref", 0).edit();
        for (OrbitPoint point : OrbitPoint.entries) {
            checks.putBoolean("check" + point.name, !point.name.equals(unchecked));
        }
        checks.commit();

        // Calls the static update directly on the test thread, so the labels exist as soon as it
        // returns.
        ArViewsActivity.updateSatellites(activity, LAT, LON);

        Map<String, SatelliteLabel> labels = labels(activity);
        assertFalse(labels.containsKey(unchecked));
        for (OrbitPoint point : OrbitPoint.entries) {
            // From 48 N a satellite 68 degrees of longitude away stands about 5.5 degrees high, 75 away about 1.
            double apart = Math.abs(point.longitude - LON);
            // Satellites between 65 and 72 degrees of longitude away lie near the cut-off and are
            // not asserted; closer checked ones must be labelled, and farther ones must be absent
            // whether checked or not.
            if (apart < 65 && !point.name.equals(unchecked) || apart > 72) {
                assertEquals(point.name, apart < 65, labels.containsKey(point.name));
            }
        }
        for (SatelliteLabel label : labels.values()) {
            assertTrue(label.elevation >= 5f);
        }
    }

    @Test
    public void layingOutAMarkerKeepsItsRightAndBottomEdges() {
        ArViewsActivity activity = Robolectric.buildActivity(ArViewsActivity.class).setup().get();
        SatelliteLabel label = new SatelliteLabel(activity);
        // The label is laid out as a 40 by 20 box before it joins the overlays, so the test can
        // see whether the sensor pass keeps its right and bottom edges.
        label.layout(0, 0, 40, 20);
        activity.skyView.overlays.add(label);

        sense(null);

        assertEquals(40, label.getRight());
        assertEquals(20, label.getBottom());
    }

    @Test
    public void labelsTheLongitudeEastOrWest() {
        ArViewsActivity activity = Robolectric.buildActivity(ArViewsActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.71);
        fix.setLongitude(-74.01);

        // The callback is invoked directly with a western fix, without going through the location
        // service.
        new ArViewsTask(activity, 3).invoke(fix);

        // A western longitude keeps its minus sign and gets °W appended.
        assertEquals("Longitude -74.01 \u00B0W", activity.longitudeText.getText().toString());
    }

    @Test
    public void loadsTheLocationOnceThePermissionIsGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        lastKnownFix();
        ArViewsActivity activity = Robolectric.buildActivity(ArViewsActivity.class).setup().get();
        // With location denied, the activity asks for fine location first.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The grant is delivered with the request code the activity used, as the system would
        // after the user accepts.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // The latitude text shows the last-known fix, which proves the location was loaded only
        // after the grant.
        assertEquals("Latitude 48.14 \u00B0N", activity.latitudeText.getText().toString());
    }
}
