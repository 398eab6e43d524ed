package com.valnofen.kamsatellitefinder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import overlays.SatelliteLabel;
import satellites.OrbitPoint;

@RunWith(RobolectricTestRunner.class)
public class ArViewsActivityTest {
    private static final double LAT = 48.14;
    private static final double LON = 11.58;

    private Application app;
    private SensorManager sensors;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        for (int type : new int[] {Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_GRAVITY, Sensor.TYPE_MAGNETIC_FIELD}) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
    }

    private void feedLocation() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static Map<String, SatelliteLabel> labels(ArViewsActivity activity) {
        Map<String, SatelliteLabel> labels = new TreeMap<>();
        for (Object overlay : activity.skyView.overlays.toArray()) {
            if (overlay instanceof SatelliteLabel) {
                labels.put(((SatelliteLabel) overlay).label, (SatelliteLabel) overlay);
            }
        }
        return labels;
    }

    /** Runs the main looper until the condition holds (the plotting work runs on a background thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("the AR view did not settle");
    }

    /** A rotation-vector event: the device turned about its z axis, so the heading becomes 90 - turn. */
    private void rotate(float turnDegrees) {
        double half = Math.toRadians(((turnDegrees % 360) + 540) % 360 - 180) / 2;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
                .setValues(new float[] {0f, 0f, (float) Math.sin(half)}).build());
    }

    /** A gravity event of the device held upright in landscape: the overlay lays its items out. */
    private void gravity() {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_GRAVITY))
                .setValues(new float[] {9.8f, 0f, 0.5f}).build());
    }

    private static OrbitPoint entryAt(double longitude) {
        for (OrbitPoint point : OrbitPoint.entries) {
            if (point.longitude == longitude) {
                return point;
            }
        }
        throw new AssertionError("no satellite at " + longitude);
    }

    @Test
    public void labelsCheckedSatellitesAndFollowsTheHeading() throws Exception {
        feedLocation();
        ArViewsActivity activity = Robolectric.buildActivity(ArViewsActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        await(() -> activity.progressBar.getVisibility() == View.GONE);

        // Every satellite starts checked: Astra 1KR (19.2 E) stands at the look angles of Munich.
        Map<String, SatelliteLabel> before = labels(activity);
        String astra = entryAt(19.2).name;
        String hotBird = entryAt(13.0).name;
        assertEquals(169.8, before.get(astra).azimuth, 0.3);
        assertEquals(34.2, before.get(astra).elevation, 0.3);
        assertTrue(before.containsKey(hotBird));

        // Uncheck Hot Bird in the list opened from the AR view's icon.
        activity.findViewById(R.id.locked).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SatellitesActivity list = Robolectric.buildActivity(SatellitesActivity.class, intent).setup().get();
        ListView listView = list.findViewById(R.id.satlistview);
        for (int i = 0; i < listView.getCount(); i++) {
            if (((OrbitPoint) listView.getItemAtPosition(i)).name.equals(hotBird)) {
                listView.performItemClick(listView.getAdapter().getView(i, null, listView), i, i);
            }
        }
        list.onBackPressed();

        // The next update drops its label and keeps the others.
        before.remove(hotBird);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ArViewsActivity.updateIntervalMillis));
        await(() -> labels(activity).keySet().equals(before.keySet()));

        // Turning the device moves the window: the label's x follows the heading.
        SatelliteLabel label = labels(activity).get(astra);
        rotate(90f - 170f);
        gravity();
        float heading = CompassOverlayView.azimuth;
        int x = label.getLeft();
        rotate(90f - 180f);
        gravity();
        assertTrue(CompassOverlayView.azimuth > heading);
        assertTrue(label.getLeft() < x);
        assertEquals((label.azimuth - CompassOverlayView.azimuth + 14.5f) / 29f * app.getResources().getDisplayMetrics().widthPixels,
                label.getLeft(), 1f);
    }

    @Test
    public void projectsTheViewCentreAndWrapsPastNorth() {
        ArViewsActivity activity = Robolectric.buildActivity(ArViewsActivity.class).setup().get();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        SatelliteLabel ahead = new SatelliteLabel(activity);
        SatelliteLabel east = new SatelliteLabel(activity);
        activity.skyView.overlays.add(ahead);
        activity.skyView.overlays.add(east);

        // Heading about 355: the 29-degree window runs across north, and 5 degrees lies right of the centre.
        rotate(90f - 355f);
        gravity();
        ahead.azimuth = CompassOverlayView.azimuth;
        ahead.elevation = CompassOverlayView.elevationCenter - 9.5f;
        east.azimuth = 5f;
        gravity();

        assertEquals(width / 2f, ahead.getLeft(), 1f);
        assertEquals(height / 2f, ahead.getTop(), 1f);
        assertEquals((5f + 360f - CompassOverlayView.azimuth + 14.5f) / 29f * width, east.getLeft(), 1f);
        assertTrue(east.getLeft() > width / 2 && east.getLeft() < width);
    }

    @Test
    public void labelsOnlyCheckedSatellitesFiveDegreesAboveTheHorizon() {
        ArViewsActivity activity = Robolectric.buildActivity(ArViewsActivity.class).setup().get();
        String unchecked = entryAt(19.2).name;
        android.content.SharedPreferences.Editor checks = activity.getSharedPreferences("pref", 0).edit();
        for (OrbitPoint point : OrbitPoint.entries) {
            checks.putBoolean("check" + point.name, !point.name.equals(unchecked));
        }
        checks.commit();

        ArViewsActivity.updateSatellites(activity, LAT, LON);

        Map<String, SatelliteLabel> labels = labels(activity);
        assertFalse(labels.containsKey(unchecked));
        for (OrbitPoint point : OrbitPoint.entries) {
            double apart = Math.abs(point.longitude - LON);
            // From 48 N a satellite 68 degrees of longitude away stands about 5.5 degrees high, 75 away about 1.
            if (apart < 65 && !point.name.equals(unchecked)) {
                assertTrue(point.name, labels.containsKey(point.name));
            } else if (apart > 72) {
                assertFalse(point.name, labels.containsKey(point.name));
            }
        }
        for (SatelliteLabel label : labels.values()) {
            assertTrue(label.elevation >= 5f);
        }
    }
}
