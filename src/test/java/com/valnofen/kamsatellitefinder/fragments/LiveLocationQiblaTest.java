/*
 * Opens the live-location and Qibla screens from MainActivity after feeding a GPS fix, then checks
 * the map, the share intent, the address text and the Qibla needle. A Robolectric shadow replaces
 * Geocoder.getFromLocation, so a fix at exactly 48.25, 16.5 resolves to one known address line and
 * every other point to none. fix stamps each fix with the current time before handing it to the
 * shadow LocationManager. needleAt sends an orientation reading and returns the end angle of the
 * rotate animation now on the needle.
 */
package com.valnofen.kamsatellitefinder.fragments;

import static com.valnofen.kamsatellitefinder.fragments.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.animation.RotateAnimation;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Live location and Qibla from their home tiles, with a fed fix and a geocoder address for it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveLocationQiblaTest.StreetGeocoder.class)
public class LiveLocationQiblaTest {
    /** A geocoder that knows one street address, at the fed fix. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "1 Main Street, Vienna");
            // Exact double equality works here because the fix is fed with the same 48.25 and 16.5
            // literals. maxResults is ignored.
            return latitude == 48.25 && longitude == 16.5 ? Collections.singletonList(address) : Collections.emptyList();
        }
    }


    private MainActivity main;

    @Before
    public void startHomeWithAFix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fix is fed after setup and before any tile opens, so every screen starts with it.
        fix(48.25, 16.5);
    }

    @Test
    public void liveLocationMarksTheFixShowsItsAddressSharesAndRecentres() {
        openTile(main, R.id.liveLocationParent);
        LiveLocationFragment live = (LiveLocationFragment) current(main, 0);
        GoogleMap map = live.googleMap;
        // Exactly one marker sits at the fed fix.
        assertEquals(1, map.getMarkers().size());
        assertEquals(48.25, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals("1 Main Street, Vienna", text(main, R.id.currentLocation));

        main.findViewById(R.id.shareLocation).performClick();
        // The share button starts a chooser whose EXTRA_INTENT carries the ACTION_SEND intent
        // holding the text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends in a ?q= query made of the fix's latitude and longitude.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?q=48.25,16.5"));

        // The camera is first moved away to 0, 0, so the recentre button's move back to the fix
        // can be seen.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 3f));
        main.findViewById(R.id.getCurrentLocationMapView).performClick();
        assertEquals(48.25, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(16.5, map.getCameraPosition().target.longitude, 1e-9);
        // Recentring moves only the camera; the marker count stays at one.
        assertEquals(1, map.getMarkers().size());
    }

    @Test
    public void qiblaNeedlePointsToTheKaabaAgainstTheHeadingAndShowsTheAddress() throws Exception {
        SensorManager sensors = main.getSystemService(SensorManager.class);
        // The orientation sensor is added before the Qibla tile opens.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        openTile(main, R.id.qiblaParent);
        assertTrue(current(main, 0) instanceof QiblaFragment);
        assertEquals("1 Main Street, Vienna", text(main, R.id.your_location));

        // The needle takes the bearing of the fix the screen opens with.
        reopenAt(52.52, 13.40);
        // From Berlin (52.52, 13.40), the needle at heading 0 is expected at 136.7°. At heading 90
        // it is 136.7 − 90 = 46.7°, so the needle turns against the heading.
        assertEquals(136.7f, needleAt(sensors, 0f), 0.2f);
        assertEquals(46.7f, needleAt(sensors, 90f), 0.2f);
        // The angle text shows the heading itself, so 90 reads as east.
        assertEquals(" 90.0°E", text(main, R.id.angle));
        reopenAt(40.7128, -74.0060);
        // From New York (40.7128, −74.0060), the needle at heading 0 is expected at 58.5°.
        assertEquals(58.5f, needleAt(sensors, 0f), 0.2f);
    }

    private void reopenAt(double latitude, double longitude) {
        // Going back first means the tile opens a new QiblaFragment only after the new fix is fed.
        main.onBackPressed();
        fix(latitude, longitude);
        openTile(main, R.id.qiblaParent);
    }

    /** The needle's end angle after a heading reading. */
    private float needleAt(SensorManager sensors, float heading) throws Exception {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION)).setValues(new float[]{heading, 0f, 0f}).build());
        // The needle's current animation is the RotateAnimation started by the heading reading
        // just sent.
        RotateAnimation turn = (RotateAnimation) main.findViewById(R.id.qiblaNeedle).getAnimation();
        // RotateAnimation offers no getter for its end angle, so the private mToDegrees field is
        // read by reflection.
        Field to = RotateAnimation.class.getDeclaredField("mToDegrees");
        to.setAccessible(true);
        return to.getFloat(turn);
    }

    private void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle(0);
    }
}
