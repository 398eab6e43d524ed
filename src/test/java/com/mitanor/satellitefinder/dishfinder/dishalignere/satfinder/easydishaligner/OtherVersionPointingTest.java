/*
 * Drives the pointing, map, compass, Qibla, level and help screens under Robolectric with
 * synthetic sensors and locations. Before each test, the chosen satellite's name, angles and
 * position go into AdState's static fields, and a London GPS location is supplied, so every screen
 * starts with the same target. Screens are built with setup, operated through their fields, and
 * checked through views, dialogs, shadows and preferences. heading and accel build SensorEvents
 * and pass them straight to a screen's listener, and idle runs pending main-looper work.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.bubblelevel.LevelMeter;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.hqibla.KiblaCompassActivity;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.satellitepager.SatellitePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The other version's pointing, map, compass, Qibla, level and help screens */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionPointingTest {
    /**
     * The Robolectric application; permission grants, system services and preferences all go
     * through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void chooseSatelliteAndFeedLocation() {
        // AdState is static and outlives each test, so every field the screens read is set again
        // here. The values are azimuth 150, elevation 30.5, skew -12.3, and a sub-satellite point
        // at latitude 0, longitude 19.2.
        AdState.satelliteName = "Astra 1KR";
        AdState.azimuth = 150;
        AdState.elevation = 30.5;
        AdState.lnbSkew = -12.3;
        AdState.satelliteLatitude = 0;
        AdState.satelliteLongitude = 19.2;
        AdState.orbitalPosition = "19.2°E";
        // Both location permissions are granted and GPS is enabled before any screen is built, so
        // the screens can read location without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5074);
        london.setLongitude(-0.1278);
        london.setTime(System.currentTimeMillis());
        // The London location becomes the GPS provider's last known location, so screens built
        // afterwards can read it at once.
        shadowOf(manager).simulateLocation(london);
    }

    @Test
    public void pointingScreenGuidesToTheSatelliteAndShowsItsAngles() {
        SatelliteActivity screen = Robolectric.buildActivity(SatelliteActivity.class).setup().get();
        // Runs work the screen posted while starting, such as location callbacks.
        idle();
        // Heading 120.4 with the satellite at 150 leaves 29.6 degrees to turn right, shown as 30.
        // The heading itself reads 120 with the R.string.southe word.
        heading(screen, 120.4f);
        assertEquals("30° " + app.getString(R.string.right_deg), text(screen, R.id.compass_azimuth));
        assertEquals("120°" + app.getString(R.string.southe), text(screen, R.id.texCompAzimuth));
        // At 170.4 the satellite is 20.4 degrees back to the left, shown as 20.
        heading(screen, 170.4f);
        assertEquals("20° " + app.getString(R.string.left_deg), text(screen, R.id.compass_azimuth));
        // From 340.4 the raw difference is -190.4. Going the other way round is 169.6 degrees to
        // the right, shown as 170.
        heading(screen, 340.4f);
        assertEquals("the short way, past north", "170° " + app.getString(R.string.right_deg), text(screen, R.id.compass_azimuth));
        // Within 0.4 degrees of the azimuth, the screen shows perfct_deg instead of a number.
        heading(screen, 150.4f);
        assertEquals(app.getString(R.string.perfct_deg), text(screen, R.id.compass_azimuth));

        // Each angle button puts its AdState value into angle_value, keeping the decimal where
        // there is one: 150, 30.5 and -12.3.
        screen.azimuthButton.performClick();
        idle();
        assertEquals("150°", text(screen, R.id.angle_value));
        screen.elevationButton.performClick();
        idle();
        assertEquals("30.5°", text(screen, R.id.angle_value));
        screen.lnbSkewButton.performClick();
        idle();
        assertEquals("-12.3°", text(screen, R.id.angle_value));

        // The info dialog shows AdState.orbitalPosition, and its OK button dismisses it.
        screen.satInfoButton.performClick();
        assertEquals("19.2°E", ((TextView) screen.infoDialog.findViewById(R.id.sat_PositionText)).getText().toString());
        screen.infoDialog.findViewById(R.id.btn_OKDialog).performClick();
        assertFalse(screen.infoDialog.isShowing());
        // The help image records this screen's name in AdState.currentScreen, and the help pager
        // behaves according to that value.
        screen.helpImage.performClick();
        assertEquals("satActivity", AdState.currentScreen);
    }

    @Test
    public void pointingScreenWithoutALastFixTakesTheFirstUpdate() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With no last known location, the screen has nothing to place the user at when it starts
        // and must wait for an update.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        SatelliteActivity screen = Robolectric.buildActivity(SatelliteActivity.class).setup().get();
        idle();
        Location paris = new Location(LocationManager.GPS_PROVIDER);
        paris.setLatitude(48.8566);
        paris.setLongitude(2.3522);
        // A location delivered after launch is the first the screen sees, and userLatLng must take
        // it.
        shadowOf(manager).simulateLocation(paris);
        idle();
        assertEquals("the map centres on the fix", new LatLng(48.8566, 2.3522), screen.userLatLng);
    }

    @Test
    public void mapScreenDrawsTheLineAndChangesMapType() {
        SatelliteMapActivity screen = Robolectric.buildActivity(SatelliteMapActivity.class).setup().get();
        idle();
        // The map is read back only after idle, once the screen's posted work has drawn on it.
        GoogleMap map = screen.googleMap;
        // The map holds one marker and a line from the user's London location to the point under
        // the satellite (latitude 0, longitude 19.2). The line ends in a custom cap.
        assertEquals(1, map.getMarkers().size());
        Polyline line = map.getPolylines().get(0);
        assertEquals(new LatLng(51.5074, -0.1278), line.getPoints().get(0));
        assertEquals(new LatLng(0, 19.2), line.getPoints().get(1));
        assertTrue(line.getEndCap() instanceof CustomCap);

        // Picking an option in the map-type dialog sets the map type and closes the dialog, so the
        // dialog is reopened for the second choice.
        screen.mapTypesButton.performClick();
        assertTrue(screen.mapTypeDialog.isShowing());
        screen.hybridMapOption.performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        assertFalse(screen.mapTypeDialog.isShowing());
        screen.mapTypesButton.performClick();
        screen.terrainMapOption.performClick();
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.getMapType());

        // The map screen has the same angle panel and help flow as the pointing screen, recorded
        // here as mapactivity.
        screen.azimuthButton.performClick();
        idle();
        assertEquals("150°", text(screen, R.id.angle_value));
        screen.helpButton.performClick();
        assertEquals("mapactivity", AdState.currentScreen);
    }

    @Test
    public void compassShowsDegreesAndDirection() {
        SatelliteCompassActivity screen = Robolectric.buildActivity(SatelliteCompassActivity.class).setup().get();
        // The dial rotates by minus the heading. At 270.4 it stands at -270, and the label reads
        // 270 with the west word.
        heading(screen, 270.4f);
        assertEquals("270°" + app.getString(R.string.west), text(screen, R.id.main_CompassText));
        assertEquals(-270f, screen.compassImage.getRotation(), 0.01f);
        // A heading of 80.4 reads 80 with the nort_e word.
        heading(screen, 80.4f);
        assertEquals("80°" + app.getString(R.string.nort_e), text(screen, R.id.main_CompassText));
    }

    @Test
    public void qiblaDialTurnsTowardTheBearing() {
        KiblaCompassActivity screen = Robolectric.buildActivity(KiblaCompassActivity.class).setup().get();
        // The screen stores its Qibla bearing under kiblat_derajat; from London it is about 119
        // degrees.
        float qibla = screen.prefs.getFloat("kiblat_derajat", 0);
        assertEquals("bearing London to the Kaaba", 119.0, qibla, 1.0);
        assertEquals(View.VISIBLE, screen.qiblaIndicator.getVisibility());
        // Heading events go to compassHelper, the screen's sensor listener. At 40 degrees the dial
        // turns to -40 and the indicator to the bearing minus 40, so the indicator keeps pointing
        // along the bearing on the ground.
        heading(screen.compassHelper, 40.0f);
        assertEquals(-40f, screen.dialImage.getRotation(), 0.5f);
        assertEquals(qibla - 40f, screen.qiblaIndicator.getRotation(), 0.5f);
    }

    @Test
    public void qiblaAsksAgainForARevokedPermission() {
        // The stored permission_granted flag says yes while the system says no. The screen must go
        // by the system and request again with code 1221.
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("permission_granted", true).apply();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        KiblaCompassActivity screen = Robolectric.buildActivity(KiblaCompassActivity.class).setup().get();
        assertEquals(1221, shadowOf(screen).getLastRequestedPermission().requestCode);
    }

    @Test
    public void levelFollowsTheAccelerometerAndCalibrates() {
        LevelMeter screen = Robolectric.buildActivity(LevelMeter.class).setup().get();
        // An x of 2 against a z of 9.6 is a tilt of about 12 degrees toward x, and a y of 0 means
        // no tilt on y.
        accel(screen, 2f, 0f);
        // Advances the main looper 300 ms so the screen's timed updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("x: 12°\ny: 0°", screen.angleText.getText().toString());
        // middle is where the bubble would sit if centred in its track. The tilt must move the
        // bubble more than 10 px to the right, and the same must hold for the centre point on the
        // surface.
        float middle = screen.bubbleHorizontal.getX() + (screen.bubbleHorizontal.getWidth() - screen.pointHorizontal.getWidth()) / 2f;
        assertTrue("bubble right of the middle", screen.pointHorizontal.getX() > middle + 10);
        assertTrue(screen.centerPoint.getX() > screen.bubbleSurface.getWidth() / 2f - screen.centerPoint.getWidth() / 2f + 10);

        // At 12 degrees of tilt the screen refuses to calibrate and shows calibrate_error.
        screen.calibrateButton.performClick();
        assertEquals(app.getString(R.string.calibrate_error), ShadowToast.getTextOfLatestToast());
        // A small tilt (x 0.5, y -0.25) is accepted. The raw x becomes the offset, so the next
        // readings show 0 on both axes.
        accel(screen, 0.5f, -0.25f);
        screen.calibrateButton.performClick();
        assertEquals(app.getString(R.string.calibrate_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(0.5f, screen.calibrationOffsetX, 1e-6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("x: 0°\ny: 0°", screen.angleText.getText().toString());
        // A long click clears calibration by writing 0 to calibrateOffsetX. The default of 1 in
        // the read proves that a value was actually stored.
        screen.calibrateButton.performLongClick();
        assertEquals(0f, screen.getPreferences(Context.MODE_PRIVATE).getFloat("calibrateOffsetX", 1f), 0f);
    }

    @Test
    public void helpPagerPagesWithDotsAndLeavesBySkip() {
        // Opened from the pointing screen, the pager shows four pages with one dot each.
        AdState.currentScreen = "satActivity";
        SatellitePagerActivity pager = Robolectric.buildActivity(SatellitePagerActivity.class).setup().get();
        assertEquals(4, pager.dotsLayout.getChildCount());
        // Only the current page's dot uses activedots.
        pager.viewPager.setCurrentItem(2);
        for (int i = 0; i < 4; i++) {
            int drawn = shadowOf(pager.dots[i].getDrawable()).getCreatedFromResId();
            assertEquals(i == 2 ? R.drawable.activedots : R.drawable.inactivedots, drawn);
        }
        // When help came from a screen, skip just closes the pager.
        pager.skipButton.performClick();
        assertTrue(pager.isFinishing());

        // From mainhelpactivity, skip goes on to the main menu, and a second start of the pager
        // finishes at once. Help opened from satActivity still shows.
        AdState.currentScreen = "mainhelpactivity";
        Activity first = Robolectric.buildActivity(SatellitePagerActivity.class).setup().get();
        first.findViewById(R.id.btn_skiphelp).performClick();
        assertEquals(SatelliteMainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        Activity again = Robolectric.buildActivity(SatellitePagerActivity.class).setup().get();
        assertTrue("first-run help is not shown twice", again.isFinishing());
        AdState.currentScreen = "satActivity";
        assertFalse(Robolectric.buildActivity(SatellitePagerActivity.class).setup().get().isFinishing());
    }

    private static void idle() {
        // Runs everything already due on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Returns the text of the TextView with this id in the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A flat phone whose top points `degrees` east of magnetic north (accelerometer plus magnetometer). */
    private static void heading(SensorEventListener listener, float degrees) {
        // A flat phone has all of gravity on z. The field's horizontal part, 20 µT, points to
        // magnetic north and is written in phone axes, with -40 µT on z. At 90 degrees, x is -20
        // and y is about 0: north lies to the phone's left, so its top points east.
        double h = Math.toRadians(degrees);
        listener.onSensorChanged(event(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f));
        listener.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, (float) (-20 * Math.sin(h)), (float) (20 * Math.cos(h)), -40f));
    }

    private static void accel(LevelMeter screen, float x, float y) {
        // Sent straight to the level's listener: z of 9.6 holds gravity, and x and y set the tilt.
        screen.orientationSensor.onSensorChanged(event(Sensor.TYPE_ACCELEROMETER, x, y, 9.6f));
    }

    private static SensorEvent event(int type, float... values) {
        // Builds an event for a shadow sensor of the given type, with the values in order and a
        // current timestamp.
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(values)
                .setTimestamp(System.nanoTime()).build();
    }
}
