/*
 * Turns rotation-vector and gravity sensor events into an on-screen sky view made of a smoothed
 * compass azimuth, a 29-degree azimuth window and an elevation angle. Each event goes through
 * onSensorChanged. It updates the static azimuth fields and lays out every OverlayMarkerView in
 * overlays with toScreenX and toScreenY. It then rotates the activity's cursor toward a target
 * saved in shared preferences, writes both readings to the activity's title view and requests a
 * redraw, after which onDraw paints only markers whose visible flag is set. The static fields are
 * shared by all instances and by the static converters. The constructor registers the sensor
 * listeners, so events start as soon as the view is built.
 */
package app.ar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.Smoothing;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;

import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * <p>Description:  A view to draw a compass.</p>
 */
public final class CompassOverlayView extends View implements LocationListener, SensorEventListener {
    /**
     * Holds the markers to place and draw; onDraw and onSensorChanged cast every element to
     * OverlayMarkerView, so only such views belong here.
     */
    public volatile Vector overlays = new Vector();
    /**
     * Azimuth as formatted text with exactly two fraction digits; it is also compared with the
     * text NaN to detect unusable sensor output.
     */
    public static String azimuthText;
    //azimuth range
    public static float azimuth = 22.4F;
    /**
     * Left and right edges of the visible azimuth window, azimuth minus and plus 14.5 wrapped into
     * 0..360; azimuth 5 gives 350.5 and 19.5, so min is greater than max whenever the window
     * crosses north.
     */
    public static float azimuthMin = 0.0F;
    public static float azimuthMax;
    //device pitch in degrees
    public static float elevationDegrees = 0.0f;

    /**
     * Device elevation plus 9.5 degrees, set on each gravity event and passed to toScreenY when
     * testing whether the saved target is on screen.
     */
    public static float elevationCenter = 0;

    /**
     * Vertical pixel span that toScreenY scales by; a 19-degree elevation difference maps to the
     * full span.
     */
    public static float elevationRange = 0.0f;
    /**
     * Horizontal pixel span that toScreenX scales by; since the result is divided by 29 degrees,
     * this is the width of the whole window, not of one degree.
     */
    public static float pixelsPerDegree = 0.0f;
    public final SensorManager sensorManager;
    /**
     * Screen size from the default display at construction, used only to decide whether the saved
     * target lies off screen.
     */
    public final int screenWidth;
    public final int screenHeight;

    public final ArViewsActivity activity;
    public String elevationText;
    /**
     * Filtered gravity vector, starting at zeros and blended in place on each gravity event; its x
     * and z components feed the elevation averages.
     */
    public float[] gravity = new float[3];
    /**
     * Weight of a new sample in the smoothedX and smoothedY averages; each update keeps 95% of the
     * old value.
     */
    public final float smoothingFactor = 0.05f;
    /**
     * Elevation in degrees after conversion and the plus or minus 90 shift; it also feeds
     * elevationCenter and the marker layout.
     */
    public double elevationAngle;
    /**
     * Running averages of gravity x and z, starting at 0 and converging gradually toward steady
     * readings.
     */
    public double smoothedX = 0;
    public double smoothedY = 0;
    /**
     * Smoothed heading in degrees carried between rotation-vector events; it starts at 0, so the
     * first reading usually jumps straight to the target.
     */
    public float smoothedHeading = 0;
    /**
     * Recreated on every sensor event; the English locale fixes a dot as decimal point, so 12.5
     * formats as 12.50.
     */
    public NumberFormat formatter;
    public SharedPreferences prefs;

    /**
     * Captures the activity, sensor manager and screen size before registering, because listener
     * callbacks use all of them.
     */
    public CompassOverlayView(ArViewsActivity activity) {
        super(activity);

        this.activity = activity;
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);

        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        registerSensors();
    }

    /**
     * Maps an azimuth to an x offset within the window, where window width 29 degrees equals
     * pixelsPerDegree. Plain case: min 85.5, azimuth 100 gives 14.5/29, half of pixelsPerDegree.
     * Wrapped case: min 350.5, max 19.5, azimuth 5 gives (9.5 + 5)/29, also half. Azimuths outside
     * the window give negative values or values above pixelsPerDegree.
     */
    public static float toScreenX(float min, float max, float azimuth) {
        float resScreenX;
        if (min > max) {
            // The visible range wraps past 360 degrees
            if (azimuth <= max) {
                return ((360.0f - min) + azimuth) / 29f * pixelsPerDegree;
            }
        }
        // 29 degrees: the visible azimuth range (azimuthMin to azimuthMax)
        resScreenX = (azimuth - min) / 29f * pixelsPerDegree;
        return resScreenX;
    }


    /**
     * Reduces to elevationRange * (elevation - elevationTarget) / 19. Elevation 28.5 against
     * target 19 gives 9.5/19, half the range, and equal values give 0.
     */
    public static float toScreenY(float elevation, float elevationTarget) {
        float resScreenY = ((elevationRange) - ((elevation - 19) - elevationTarget) * -1.0f / 19f * (elevationRange));
        return resScreenY;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * All three sensors report to this same listener at the fastest rate, and onSensorChanged
     * branches on the sensor type; the boolean results of registerListener are ignored.
     */
    public final void registerSensors() {
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_FASTEST
        );
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
                SensorManager.SENSOR_DELAY_FASTEST
        );
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_FASTEST
        );
    }

    /**
     * {@inheritDoc}
     *
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Markers become visible only once onSensorChanged has laid them out, so before the first
        // gravity event nothing is drawn.
        Enumeration overlayItems = this.overlays.elements();
        while (overlayItems.hasMoreElements()) {
            OverlayMarkerView marker = (OverlayMarkerView) overlayItems.nextElement();

            if (marker.visible) {
                marker.draw(canvas);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The location value is not read; a location update only schedules a redraw.
        postInvalidate();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /*
     * azimuth and elevation
     */
    public final float[] orientation = new float[3];
    /**
     * Reused on every rotation-vector event so each event allocates no new matrix; getOrientation
     * fills orientation with yaw, pitch and roll in radians.
     */
    public final float[] rotationMatrix = new float[9];

    /**
     * Runs for every event of all three sensors. Every event reformats the azimuth, recomputes the
     * window and repositions the cursor, while only rotation-vector events change the heading and
     * only gravity events change elevation and marker layout.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        formatter = NumberFormat.getInstance(Locale.ENGLISH);
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        float[] value = null;

        // Heading path: rotation vector to matrix to yaw, then shortest-way smoothing against
        // smoothedHeading.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            value = sensorEvent.values;
            SensorManager.getRotationMatrixFromVector(rotationMatrix, value);
            SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Y, rotationMatrix);

            SensorManager.getOrientation(rotationMatrix, orientation);

            // Yaw in radians (range -pi..pi) becomes 0..360 degrees and is shifted by 90; yaw -30
            // degrees gives 330, then 420, which the next step brings to 60.
            float degrees = (float) (Math.toDegrees(orientation[0]) + 360) % 360 + 90;

            azimuth = degrees;

            if (azimuth > 360) {
                azimuth -= 360;
            }

            float target = azimuth;

            // Check for wrap-around crossing that needs shortest path interpolation
            if (Math.abs(target - smoothedHeading) >= 180) {
                // A raw difference of 180 or more means the short way between the two headings
                // crosses north, so the distance taken is 360 minus that difference.
                double deltaAngle;
                float source;

                deltaAngle = Math.abs(target - smoothedHeading);

                // If the shortest path is more than 30 degrees, jump straight to the target
                if (360 - deltaAngle > 30) {
                    // Example: heading 10 and target 200 differ by 190, the short way is 170, over
                    // 30, so the heading jumps; heading 10 and target 350 differ by 340, short way
                    // 20, so it interpolates instead.
                    smoothedHeading = target; // Update variable for use elsewhere
                } else {
                    if (smoothedHeading <= target) {
                        // Target lies 180 degrees or more ahead: approach it backwards across 0/360
                        float alpha = 0.9f;
                        source = smoothedHeading;
                        // Heading 10, target 350: (360 - 350 + 10) is 20, times 0.9 is 18, and (10
                        // - 18 + 360) % 360 gives 352, moving 90% of the way backwards across
                        // north.
                        smoothedHeading = (source - (360 - target + source) % 360 * alpha + 360) % 360;

                    } else {
                        // Target lies 180 degrees or more behind: approach it forwards across 360/0
                        float alpha = 0.9f;
                        source = smoothedHeading;
                        // Heading 350, target 10: (10 + 360 - 350) is 20, times 0.9 is 18, and (18
                        // + 350 + 360) % 360 gives 8, moving 90% of the way forwards across north.
                        smoothedHeading = ((target + 360 - source) % 360 * alpha + source + 360) % 360;
                    }
                }

            } else {
                // Normal linear interpolation (no wrap around)
                // check if the new azimuth is very different from the smoothed one
                if (Math.abs(target - smoothedHeading) > 30) {
                    // Large change: follow the new azimuth directly
                    smoothedHeading = target;
                } else {
                    // Apply exponential smoothing
                    smoothedHeading = Smoothing.step(target, smoothedHeading, 0.9f, smoothedHeading);
                }
            }

            // Every later step in this method, the window, marker layout and title, uses the
            // smoothed heading rather than the raw reading; differences up to 30 degrees without
            // crossing north go through Smoothing.step with 0.9.
            azimuth = smoothedHeading;

            float[] angles = SensorManager.getOrientation(rotationMatrix, orientation);
            // Device pitch in degrees, kept in the shared static field; nothing later in this
            // method reads it.
            elevationDegrees = (float) Math.toDegrees(angles[1]);
        }

        float[] magneticValues = null;
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = sensorEvent.values.clone();
        }

        float[] inclination = new float[9];
        float[] rotation = new float[9];
        if (magneticValues != null) {
            SensorManager.getRotationMatrix(rotation, inclination, gravity, magneticValues);
        }

        // Show an error and stop listening if the sensors give no usable azimuth
        azimuthText = formatter.format(azimuth);
        // A not-a-number azimuth formats as this text; the dialog cannot be cancelled and offers
        // only closing the app, and unregisterListener(this) stops all three sensor streams.
        if (azimuthText.equals("NaN")) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setMessage("This application requires Accelerometer sensor in order to work properly. It seems " +
                    "that your device sensors are unavailable or missing. " +
                    "Please check your device's captors and restart the app, or " +
                    "try with an other mobile");

            alert.setTitle("Accelerometer Captor unavailable").setIconAttribute(android.R.attr.alertDialogIcon);
            alert.setCancelable(false);
            alert.setPositiveButton("Close App", new app.dialogs.CloseAppListener(5, this));

            alert.create().show();
            sensorManager.unregisterListener(this);
        }

        // Visible azimuth range: 14.5 degrees on either side
        azimuthMin = (azimuth - 14.5f + 360) % 360;
        // Recomputed on every event type; azimuth 100 gives 85.5 and 114.5, azimuth 5 gives 350.5
        // and 19.5.
        azimuthMax = (azimuth + 14.5f) % 360;

        //Elevation angle
        if (sensorEvent.sensor.getType() == Sensor.TYPE_GRAVITY) {

            // Each component is blended into the existing gravity array in place with
            // Smoothing.step at 0.7, and newGravity then points at that same array, so gravity
            // keeps its identity.
            float[] newGravity = sensorEvent.values.clone();

            // Low-pass filter the gravity values
            if (gravity != null) {
                for (int i = 0; i < newGravity.length; i++) {
                    gravity[i] = Smoothing.step(newGravity[i], gravity[i], 0.7f, gravity[i]);
                }
                newGravity = gravity;
            }
            gravity = newGravity;

            // Exponential averages of gravity x and z; from 0 with a reading of 9.8, one update
            // gives 0.49.
            smoothedX = smoothingFactor * gravity[0] + (1.0 - smoothingFactor) * smoothedX;
            smoothedY = smoothingFactor * gravity[2] + (1.0 - smoothingFactor) * smoothedY;

// Calculate the elevation angle using the arctangent function
            if (smoothedY != 0) {
                // atan of x over z lies between -pi/2 and pi/2; when the z average is exactly 0,
                // the branch below picks pi/2 for negative x and 3pi/2 otherwise, which become 90
                // and 270 degrees.
                elevationAngle = Math.atan(smoothedX / smoothedY);
                elevationText = formatter.format(elevationAngle);
            } else {
// Handle edge case where smoothedY is zero
                elevationAngle = (smoothedX < 0) ? Math.PI / 2 : 3 * Math.PI / 2;
                elevationText = formatter.format(elevationAngle);
            }

// Convert elevation to degrees (for display)
            elevationAngle *= 180 / Math.PI;
            elevationText = formatter.format(elevationAngle);

            // Shifts by a quarter turn toward the other sign: -30 becomes 60, 30 becomes -60, 0
            // becomes -90, and the 270 fallback becomes 180.
            if (elevationAngle < 0.0) {
                elevationAngle += 90.0;
                elevationText = formatter.format(elevationAngle);
            } else {
                elevationAngle -= 90;
                elevationText = formatter.format(elevationAngle);
            }

            // Wrap the azimuth range into 0..360
            if (azimuthMin < 0) {
                azimuthMin += 360; // Adjust if the calculation goes below 0
            }

            if (azimuthMax > 360) {
                azimuthMax -= 360; // Adjust if the calculation goes above 360
            }

            // Same 9.5-degree offset as elevationP below, so the saved target and the markers use
            // one vertical reference.
            elevationCenter = (float) (10 - 0.5 + elevationAngle);

            //check if azimuth is not -1.0, indicating a valid azimuth value
            if (azimuth != -1.0) {

                //calculate the minimum and maximum azimuth ranges based on the device's current azimuth
                float leftAzimuth = azimuth - 14.5f;
                // Local window edges with the same 14.5-degree half-width, used only for placing
                // markers.
                float rightAzimuth = azimuth + 14.5f;

                // Wrap the range into 0..360
                if (leftAzimuth < 0) {
                    leftAzimuth += 360; // Adjust if the calculation goes below 0
                }

                if (rightAzimuth > 360) {
                    rightAzimuth -= 360; // Adjust if the calculation goes above 360
                }

                // With this offset, a marker at the device's own elevation maps to 9.5/19 of
                // elevationRange, the vertical middle.
                float elevationP = (float) elevationAngle + 9.5f;

                // Iterate over overlay markers
                Enumeration overlayItems = this.overlays.elements();

                Log.i("left", String.valueOf(leftAzimuth) + " - " + String.valueOf(rightAzimuth));
                // The layout moves each marker's left and top to the converted position while
                // keeping its current right and bottom edges; an exception on one element is
                // logged and the loop continues with the next.
                if (this.overlays.size() != 0) {

                    while (overlayItems.hasMoreElements()) {
                        try {
                            OverlayMarkerView marker = (OverlayMarkerView) overlayItems.nextElement();

                            marker.visible = true;
                            marker.layout((int) toScreenX(leftAzimuth, rightAzimuth, marker.azimuth), (int) toScreenY(elevationP, marker.elevation), marker.getRight(), marker.getBottom());

                        } catch (Exception e) {

                            Log.e("ArLayout", e.getMessage());
                        }
                    }
                }
            }
        }

        // Wraps a negative heading, for example -10 to 350; this happens after the window, markers
        // and title text were computed, so only later readers see the wrapped value.
        azimuth = azimuth < 0.0f ? (360 + azimuth) : azimuth;
        // The saved target is read from these preferences on every event; azim_prefs and
        // elev_prefs default to 0 when absent.
        prefs = activity.getSharedPreferences("com.example.android.location.SHARED_PREFERENCES", Context.MODE_PRIVATE);
        this.prefs.edit();

        // The target counts as off screen when its x is at or beyond either screen edge or its y
        // at or beyond the top or bottom, so an x of exactly 0 already counts.
        if (toScreenX(azimuthMin, azimuthMax, this.prefs.getFloat("azim_prefs", 0)) >= screenWidth ||
                toScreenX(azimuthMin, azimuthMax, this.prefs.getFloat("azim_prefs", 0)) <= 0 ||
                toScreenY(elevationCenter, this.prefs.getFloat("elev_prefs", 0)) <= 0 ||
                toScreenY(elevationCenter, this.prefs.getFloat("elev_prefs", 0)) >= screenHeight)
        {
            ArViewsActivity.cursorView.setBackgroundResource(R.drawable.cursor);
            double targetY = toScreenY(elevationCenter, this.prefs.getFloat("elev_prefs", 0));
            double centerY = screenHeight / 2;
            // dx and dy run from the screen centre, offset by half the cursor size, to the target;
            // screenHeight / 2 uses integer division, so 1921 gives 960.
            double dy = targetY - (centerY + 0.5 * ArViewsActivity.cursorView.getHeight());

            double targetX = toScreenX(azimuthMin, azimuthMax, this.prefs.getFloat("azim_prefs", 0));
            double centerX = screenWidth / 2;
            double dx = targetX - (centerX + 0.5 * ArViewsActivity.cursorView.getWidth());

            // atan2(-1, 0) is -π/2, so the rotation is the direction angle plus 90 degrees. A
            // target straight to the right (dy 0, dx positive) gives 90.
            double rotationAngleRadians = Math.atan2(dy, dx) - Math.atan2(-1, 0);
            // Further examples: a target straight above (dx 0, dy negative) gives 0 degrees,
            // matching the on-screen pose, and one straight below gives 180.
            double rotationAngleDegrees = rotationAngleRadians * (180 / Math.PI);

            ArViewsActivity.cursorView.setRotation((float) rotationAngleDegrees);

        } else {
            ArViewsActivity.cursorView.setBackgroundResource(R.drawable.cursor);
            // The on-screen case keeps the same drawable and resets the rotation to 0.
            ArViewsActivity.cursorView.setRotation(0);

        }

        // Before the first gravity event elevationText is still null, which string concatenation
        // shows as the word null.
        ArViewsActivity.titleView.setText(
                "Azimuth : " + azimuthText + "\u00B0" +
                        " | " +
                        "Elevation : " + elevationText + "\u00B0"
        );

        // postInvalidate may be called from any thread and schedules onDraw on the UI thread.
        this.postInvalidate();
    }
}
