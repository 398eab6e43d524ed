/*
 * Exercises the compass hub opened from the home tile and each compass it leads to. startHome
 * registers an orientation sensor before any compass opens, heading() sends it an azimuth, and
 * text() reads the formatted result from the screen. The camera compass is checked against camera
 * "0", which addCamera fakes with 640x480 and 320x240 outputs: first with the permission denied,
 * then with the camera removed before it opens, and then for its camera thread ending when the
 * user goes back. The map compass must centre on a last-known GPS fix.
 */
package com.valnofen.kamsatellitefinder.fragments;

import static com.valnofen.kamsatellitefinder.fragments.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Size;
import android.view.SurfaceHolder;

import com.google.android.gms.maps.GoogleMap;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.MainActivity;
import com.valnofen.kamsatellitefinder.utilsClasses.AutoFitSurfaceView;

import app.camera.PermissionBottomSheetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** The compass hub from the home tile, and each compass it opens, fed by the orientation sensor. */
@RunWith(RobolectricTestRunner.class)
public class CompassScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void startHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric has no orientation sensor by default; without this one getDefaultSensor
        // returns null and heading() has no sensor to send events from.
        shadowOf(main.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        idle(0);
    }

    @Test
    public void hubOpensFromHomeAndAsksForTheCameraBeforeTheCameraCompass() {
        main.findViewById(R.id.compassParent).performClick();
        idle(200);
        // The cast fails the test if the compass tile opened anything other than the hub.
        CompassFragment hub = (CompassFragment) current(main, 0);

        main.findViewById(R.id.cameraCompassParent).performClick();
        idle(200);
        // Without the camera permission, the tile shows a permission sheet instead of opening the
        // camera compass.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PermissionBottomSheetFragment));
        assertEquals(3, hub.selectedIndex);
        // Request code 104 with -1 (PERMISSION_DENIED) must leave the hub showing.
        main.onRequestPermissionsResult(104, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        idle(200);
        assertTrue(current(main, 0) instanceof CompassFragment);

        // With a camera present and the permission granted, the same request code with 0
        // (PERMISSION_GRANTED) now opens CameraFragment.
        addCamera();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(104, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        idle(200);
        assertTrue(current(main, 0) instanceof CameraFragment);
    }

    @Test
    public void defaultCompassTurnsHeadingIntoDegreesAndDirection() {
        openTile(R.id.defaultCompassParent);
        assertTrue(current(main, 0) instanceof DefaultFragment);
        // 90.4 is shown as 90.0, so the heading is rounded to whole degrees before it is formatted
        // with one decimal.
        heading(90.4f);
        assertEquals("90.0° E", text(main, R.id.compassDirectionText));
    }

    @Test
    public void digitalCompassTurnsHeadingIntoDegreesAndDirection() {
        openTile(R.id.digitalCompassParent);
        assertTrue(current(main, 0) instanceof DigitalFragment);
        heading(224.6f);
        // 224.6 rounds to 225, which falls in SW.
        assertEquals("225.0° SW", text(main, R.id.compassDirectionText));
        // Back returns to the hub with the navigation graph in step, so its tiles still open.
        main.findViewById(R.id.getBackButton).performClick();
        idle(200);
        main.findViewById(R.id.defaultCompassParent).performClick();
        idle(200);
        assertTrue(current(main, 0) instanceof DefaultFragment);
    }

    @Test
    public void cameraCompassOpensTheCameraAndStartsItsPreview() throws Exception {
        CameraFragment camera = openCameraCompass();
        heading(45f);
        // The camera compass uses its own format, with a leading space and no space before the
        // direction.
        assertEquals(" 45.0°NE", text(main, R.id.compass_heading));

        AutoFitSurfaceView viewFinder = main.findViewById(R.id.view_finder);
        createViewFinderSurface();
        // Both outputs are 4:3, so the view finder takes 640 / 480, about 1.333.
        assertEquals(640f / 480f, viewFinder.aspectRatio, 0.001f);
        // The camera opens off the main thread, so this polls up to 50 times, sleeping 20 ms and
        // idling each time, until the capture session exists.
        for (int i = 0; i < 50 && camera.getCaptureSession() == null; i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertNotNull(camera.getCameraDevice());
        assertNotNull(camera.getCaptureSession());
    }

    @Test
    public void aCameraThatFailsToOpenLeavesTheCompassRunning() {
        CameraFragment camera = openCameraCompass();
        // The camera is removed after the fragment is shown but before its surface exists, so the
        // open that surface creation starts must fail.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).removeCamera("0");
        // An exception no one catches would end the app on a phone: here it is only recorded.
        Throwable[] uncaught = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Records uncaught exceptions instead of letting them end the run; the old handler is
        // restored in finally so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        try {
            createViewFinderSurface();
            idle(200);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(uncaught[0]);
        assertNull(camera.getCameraDevice());
        heading(45f);
        // The compass keeps updating after the failed open.
        assertEquals(" 45.0°NE", text(main, R.id.compass_heading));
    }

    @Test
    public void leavingTheCameraCompassEndsItsCameraThread() throws Exception {
        CameraFragment camera = openCameraCompass();
        main.findViewById(R.id.getBackButton).performClick();
        idle(200);
        assertTrue(current(main, 0) instanceof CompassFragment);
        // The camera handler's looper thread must quit on leaving; join waits at most two seconds
        // before the liveness check.
        Thread thread = camera.getCameraHandler().getLooper().getThread();
        thread.join(2000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void mapCompassCentresOnAFedLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.2);
        fix.setLongitude(16.37);
        fix.setTime(System.currentTimeMillis());
        // The fix is stored as GPS's last-known location, so it is there before the map compass
        // opens and reads it.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        openTile(R.id.mapCompassParent);
        MapCompassFragment map = (MapCompassFragment) current(main, 0);
        heading(180f);
        // On the map compass the heading text appears in the compassNorth view.
        assertEquals("180.0° S", text(main, R.id.compassNorth));
        GoogleMap[] shown = new GoogleMap[1];
        // getMapAsync delivers the map through a posted callback; idle(0) runs it, and if it did
        // not run, shown[0] stays null and the next line throws.
        map.getBinding().mapView.getMapAsync(m -> shown[0] = m);
        idle(0);
        assertEquals(48.2, shown[0].getCameraPosition().target.latitude, 1e-6);
        assertEquals(16.37, shown[0].getCameraPosition().target.longitude, 1e-6);
    }

    /**
     * Two-step navigation: home to the compass hub, then to the given compass, idling 200 ms after
     * each click.
     */
    private void openTile(int tile) {
        main.findViewById(R.id.compassParent).performClick();
        idle(200);
        main.findViewById(tile).performClick();
        idle(200);
    }

    private void heading(float degrees) {
        SensorManager sensors = main.getSystemService(SensorManager.class);
        // For TYPE_ORIENTATION, values[0] is the azimuth in degrees; pitch and roll are sent as
        // zero.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION)).setValues(new float[]{degrees, 0f, 0f}).build());
        idle(50);
    }

    /** The camera compass opened from its tile, with camera "0" present and the permission granted. */
    private CameraFragment openCameraCompass() {
        addCamera();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        openTile(R.id.cameraCompassParent);
        return (CameraFragment) current(main, 0);
    }

    /** The view finder's surface comes up, which starts the camera session. */
    private void createViewFinderSurface() {
        // No real surface exists under Robolectric, so the fake holder's callbacks are called by
        // hand to announce a created surface.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(main.findViewById(R.id.view_finder))).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
    }

    /** Camera "0" facing back with 640x480 and 320x240 outputs, as the camera compass reads it. */
    private void addCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(640, 480)).addOutputSize(new Size(320, 240))
                .addOutputSize(0x21 /* BLOB, the HAL format of JPEG */, new Size(640, 480)).build());
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", characteristics);
    }
}
