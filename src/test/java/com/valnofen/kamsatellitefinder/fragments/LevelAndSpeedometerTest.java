/*
 * Opens the level meter and speedometer tiles from MainActivity and drives them with fed sensor
 * readings and GPS fixes under Robolectric. startHome grants location, builds the activity and
 * then adds an accelerometer to the shadow SensorManager. tilt sends that sensor a reading with z
 * fixed at 9. fix feeds a location whose latitude, time and speed follow its arguments, so each
 * test controls distance, interval and reported speed. The speedometer tests reach into
 * SpeedometerFragment's timer, timerTask and elapsedSeconds to step its clock without waiting on
 * the wall clock, and each one clicks start again at the end to stop the run.
 */
package com.valnofen.kamsatellitefinder.fragments;

import static com.valnofen.kamsatellitefinder.fragments.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

/** The bubble level and the speedometer, opened from their home tiles. */
@RunWith(RobolectricTestRunner.class)
public class LevelAndSpeedometerTest {
    /**
     * The controller is kept so a test can pause, stop, start and resume this same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The accelerometer is added after setup but before any tile is opened.
        shadowOf(main.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        idle(0);
    }

    @Test
    public void tiltMovesTheBubblesAndTheAngleTheMatchingWay() {
        openTile(main, R.id.levelMeterParent);
        assertTrue(current(main, 0) instanceof LevelMeterFragment);
        tilt(0f, 0f);
        // The bubble positions at zero tilt are the reference that the later readings are compared
        // against.
        float centreX = main.findViewById(R.id.bubble_point_horizontal).getX();
        float centreY = main.findViewById(R.id.bubble_point_vertical).getY();
        assertEquals("x: 0°\ny: 0°", text(main, R.id.angleTest));

        // 4.91 is half of 9.81 m/s², and 30° is the angle whose sine is one half, which matches
        // the expected text. With this reading the x bubble moves right and the y bubble moves
        // down.
        tilt(4.91f, -4.91f);
        assertEquals("x: 30°\ny: -30°", text(main, R.id.angleTest));
        assertTrue(main.findViewById(R.id.bubble_point_horizontal).getX() > centreX);
        assertTrue(main.findViewById(R.id.bubble_point_vertical).getY() > centreY);

        // Reversing both signs mirrors the result: the angles become −30° and 30°, and the bubbles
        // sit left of and above centre.
        tilt(-4.91f, 4.91f);
        assertEquals("x: -30°\ny: 30°", text(main, R.id.angleTest));
        assertTrue(main.findViewById(R.id.bubble_point_horizontal).getX() < centreX);
        assertTrue(main.findViewById(R.id.bubble_point_vertical).getY() < centreY);
    }

    @Test
    public void calibrationZeroesTheTiltAndALongPressClearsIt() {
        openTile(main, R.id.levelMeterParent);
        View calibrate = main.findViewById(R.id.calibrateBtn);
        SharedPreferences prefs = main.getSharedPreferences("MYPre", 0);

        tilt(2f, 0f);
        // The first click, after a 2 m/s² tilt, leaves calibrateOffsetX stored as 0. The second
        // click, after the 0.5 reading, stores 0.5, and the test pins this two-step behaviour.
        calibrate.performClick();
        assertEquals(0f, prefs.getFloat("calibrateOffsetX", 0f), 0f);

        tilt(0.5f, -0.3f);
        calibrate.performClick();
        tilt(0.5f, -0.3f);
        // With the 0.5 and −0.3 reading saved as the offset, the same reading shows 0° on both
        // axes.
        assertEquals("x: 0°\ny: 0°", text(main, R.id.angleTest));
        assertEquals(0.5f, prefs.getFloat("calibrateOffsetX", 0f), 0f);

        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(calibrate.performLongClick());
        tilt(0.5f, -0.3f);
        // With the offsets cleared the raw reading shows again. The expected values match
        // asin(0.5/9.81) ≈ 2.9° and asin(−0.3/9.81) ≈ −1.8° rounded to whole degrees.
        assertEquals("x: 3°\ny: -2°", text(main, R.id.angleTest));
        // Reading offset Y with a default of 1 and getting 0 shows the key holds a stored 0, not
        // that it is missing.
        assertEquals(0f, prefs.getFloat("calibrateOffsetY", 1f), 0f);
    }

    @Test
    public void speedometerSumsFedFixesUntilStopped() throws InterruptedException {
        openTile(main, R.id.speedometerParent);
        SpeedometerFragment speedometer = (SpeedometerFragment) current(main, 0);
        View start = main.findViewById(R.id.startSpeedometer);
        start.performClick();
        // The timer ticks at once and then each second; a task queued behind the first tick stops
        // it there, and the test ticks on by hand, whatever the machine's speed.
        CountDownLatch firstTick = new CountDownLatch(1);
        // java.util.Timer runs its tasks one after another on a single thread. So this task runs
        // only after the first tick finishes, and its cancel stops every later tick.
        speedometer.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                speedometer.timer.cancel();
                firstTick.countDown();
            }
        }, 10);
        // Blocks the test thread until the timer thread has run the cancelling task.
        firstTick.await();
        idle(0);
        assertEquals("00:00:01", text(main, R.id.durationCalculation));
        // Running the fragment's own timerTask by hand stands in for the second tick.
        speedometer.timerTask.run();
        idle(0);
        assertEquals("00:00:02", text(main, R.id.durationCalculation));
        // fixes 0.01° of latitude (about 1.11 km) and 60 s apart, reporting 10, 20 and 15 m/s
        fix(0, 10f);
        fix(1, 20f);
        fix(2, 15f);
        fix(3, 5f);
        // Maximum: 20 m/s × 3.6 = 72 km/h. Average: (10+20+15)/3 = 15 m/s = 54 km/h. Distance:
        // three gaps of about 1.11 km ≈ 3.3 km.
        assertEquals("72 km/hr", text(main, R.id.MaximumSpeed));
        assertEquals("54 km/hr", text(main, R.id.averageCalculation));
        assertEquals("3.3 Km's", text(main, R.id.distanceCalculation));
        assertEquals(53f, main.findViewById(R.id.speedometerNedle).getRotation(), 0f);

        // A second click stops the run and sets the button text back to str_start. The 40 m/s
        // fixes after it change none of the totals.
        start.performClick();
        assertEquals(main.getString(R.string.str_start), ((TextView) start).getText().toString());
        fix(10, 40f);
        fix(11, 40f);
        assertEquals("72 km/hr", text(main, R.id.MaximumSpeed));
        assertEquals("54 km/hr", text(main, R.id.averageCalculation));
        assertEquals("3.3 Km's", text(main, R.id.distanceCalculation));
    }

    @Test
    public void speedometerTimerGoesOnWhenTheAppReturns() throws InterruptedException {
        openTile(main, R.id.speedometerParent);
        SpeedometerFragment speedometer = (SpeedometerFragment) current(main, 0);
        main.findViewById(R.id.startSpeedometer).performClick();
        // Pausing and stopping the controller puts the activity in the background, and
        // elapsedSeconds is taken there as the baseline.
        controller.pause().stop();
        idle(0);
        long atPause = speedometer.elapsedSeconds;
        controller.start().resume();
        // A task queued just behind the resumed timer's next tick.
        CountDownLatch tick = new CountDownLatch(1);
        // At 1010 ms this task sits just behind the tick due at 1000 ms on the same timer thread.
        // By the time it runs, that tick has already counted.
        speedometer.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tick.countDown();
            }
        }, 1010);
        tick.await();
        idle(0);
        // A larger count shows the clock kept going after start and resume.
        assertTrue(speedometer.elapsedSeconds > atPause);
        // Clicking start again stops the run that this test began.
        main.findViewById(R.id.startSpeedometer).performClick();
    }

    @Test
    public void speedArithmeticTruncatesAndSkipsStandstill() {
        openTile(main, R.id.speedometerParent);
        main.findViewById(R.id.startSpeedometer).performClick();
        fix(0, 10.2f);   // 36.72 km/h, counted on the next fix
        fix(0, 0f);      // standing still: not a sample
        fix(0, 11.95f);  // 43.02 km/h
        fix(0, 0f);
        // The maximum 43.02 shows as 43, and the average (36.72 + 43.02) / 2 = 39.87 shows as 39,
        // so the values are cut and not rounded.
        assertEquals("43 km/hr", text(main, R.id.MaximumSpeed));
        assertEquals("39 km/hr", text(main, R.id.averageCalculation));
        // All four fixes share step 0, so the position never moves and the distance stays at 0.
        assertEquals("0 Km's", text(main, R.id.distanceCalculation));
        main.findViewById(R.id.startSpeedometer).performClick();
    }

    private void fix(int step, float metresPerSecond) {
        // Latitude grows by 0.01° per step at a fixed longitude, and time grows by 60 s, so
        // neighbouring steps are about 1.11 km and one minute apart.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.0 + step * 0.01);
        location.setLongitude(16.0);
        location.setTime(1_700_000_000_000L + step * 60_000L);
        location.setSpeed(metresPerSecond);
        // simulateLocation passes the fix through the shadow LocationManager to its registered
        // listeners.
        shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(location);
        idle(0);
    }

    private void tilt(float x, float y) {
        SensorManager sensors = main.getSystemService(SensorManager.class);
        // The reading goes through the shadow to every registered listener, with z fixed at 9 m/s²
        // and only x and y changing.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, y, 9f}).build());
        idle(60);
    }
}
