/*
 * Runs one job for an ArViewsActivity, picked by the kind fixed at construction, whenever it is
 * invoked as a Kotlin no-argument function. Kind 0 walks the orbit points as a ring and turns each
 * neighbouring pair into start and end elevation and azimuth as seen from the observer. It then
 * adds a SatelliteMarker to the sky view for each visible segment. Kind 1 and kinds above 2
 * refresh satellites from coordinates in the activity's preferences, and kind 2 clears the sky
 * view. The loop stores its longitudes and marker in the activity's own fields, which keep the
 * last segment's values afterwards.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.ar.CompassOverlayView;

import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;
import com.valnofen.kamsatellitefinder.arsatelliteview.main.SatellitesActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import markers.SatelliteMarker;

import satellites.OrbitPoint;

import kotlin.jvm.internal.Intrinsics;

public final class OrbitTask extends Lambda implements Function0 {
    /**
     * 0 draws the orbit arc, 1 refreshes from manual_lat and manual_long, 2 clears the overlays,
     * and any other value refreshes from newLat and newLong.
     */
    public final int kind;
    public final ArViewsActivity activity;

    public OrbitTask(final ArViewsActivity activity, final int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returns null, not Unit.INSTANCE, when the activity has no preferences, and nothing else
     * is done then.
     */
    public final Unit runTask() {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            default: {
                final ArViewsActivity currentActivity = this.activity;
                final SharedPreferences currentPreferences = currentActivity.preferences;
                if (currentPreferences != null) {
                    // Kinds 3 and up land here. A missing key reads as 0, so the update then uses
                    // latitude and longitude 0.
                    ArViewsActivity.updateSatellites(currentActivity, currentPreferences.getFloat("newLat", 0.0f), currentPreferences.getFloat("newLong", 0.0f));
                }
                else {
                    result = null;
                }
                return result;
            }
            case 0: {
                final ArViewsActivity activity = this.activity;
                final SharedPreferences preferences = activity.preferences;
                if (preferences != null) {
                    // With orbit_check false nothing is drawn but Unit.INSTANCE is still
                    // returned. Both flags count as true when unset.
                    if (preferences.getBoolean("orbit_check", true)) {
                        double observerLat;
                        double observerLong;
                        // Picks the observer: newLat and newLong while autogps is on, otherwise
                        // manual_lat and manual_long. Any missing key gives 0 degrees.
                        if (preferences.getBoolean("autogps", true)) {
                            observerLat = preferences.getFloat("newLat", 0.0f);
                            observerLong = preferences.getFloat("newLong", 0.0f);
                        }
                        else {
                            observerLat = preferences.getFloat("manual_lat", 0.0f);
                            observerLong = preferences.getFloat("manual_long", 0.0f);
                        }
                        final ArrayList list = SatellitesActivity.satelliteList;
                        final SharedPreferences sharedPreferences = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                        final double observerLatRad = Math.toRadians(observerLat);
                        final double observerLongRad = Math.toRadians(observerLong);
                        // Reads indices 0 to 156 of OrbitPoint.entries, so that array must hold at
                        // least 157 points. Each pass handles the segment that ends at point i.
                        for (int i = 0; i < 157; ++i) {
                            final OrbitPoint[] points = OrbitPoint.entries;
                            // A fresh marker replaces currentMarker on each pass, even when the
                            // segment is never drawn, so after the loop it holds the last pass's
                            // marker.
                            activity.currentMarker = new SatelliteMarker(activity);
                            double endLongRad;
                            if (i > 0) {
                                // The previous and current point's longitudes in radians; the
                                // offsets below are their differences from the observer's.
                                activity.startLongitudeRad = Math.toRadians(points[i - 1].longitude);
                                endLongRad = Math.toRadians(points[i].longitude);
                            }
                            else {
                                // Point 0 pairs with point 156, which closes the ring so the arc
                                // has no gap where the indices wrap.
                                activity.startLongitudeRad = Math.toRadians(points[156].longitude);
                                endLongRad = Math.toRadians(points[0].longitude);
                            }
                            activity.endLongitudeRad = endLongRad;
                            activity.startLongitudeOffset = activity.startLongitudeRad - observerLongRad;
                            activity.endLongitudeOffset = endLongRad - observerLongRad;
                            // 0.1512 is roughly Earth radius over geostationary orbit radius
                            final double startCos = Math.cos(activity.startLongitudeOffset);
                            final double startNumerator = Math.cos(observerLatRad) * startCos - 0.15119999647140503;
                            final double startCosSquared = Math.pow(Math.cos(activity.startLongitudeOffset), 2.0);
                            // Elevation is atan((cos lat cos dLong - 0.1512) / sqrt(1 - cos² lat
                            // cos² dLong)). At latitude 60 and dLong 0 this is (0.5 - 0.1512) /
                            // 0.866 = 0.403, about 21.9 degrees. At latitude 0 and dLong 0 the
                            // divisor is 0, the ratio is +Infinity, and atan gives exactly 90
                            // degrees.
                            final double startElevationRad = Math.atan(startNumerator / Math.sqrt(1.0 - Math.pow(Math.cos(observerLatRad), 2.0) * startCosSquared));
                            final double endCos = Math.cos(activity.endLongitudeOffset);
                            final double endNumerator = Math.cos(observerLatRad) * endCos - 0.15119999647140503;
                            final double endCosSquared = Math.pow(Math.cos(activity.endLongitudeOffset), 2.0);
                            final double endElevationRad = Math.atan(endNumerator / Math.sqrt(1.0 - Math.pow(Math.cos(observerLatRad), 2.0) * endCosSquared));
                            final double startElevation = Math.toDegrees(startElevationRad);
                            final double endElevation = Math.toDegrees(endElevationRad);
                            // Only the start elevation is tested. A segment that starts under 3
                            // degrees gets no marker, whatever its end elevation.
                            if (startElevation >= 3.0) {
                                // With the satellite on the equator, the cos(0.0) and sin(0.0)
                                // terms reduce this to acos(cos lat cos dLong), the arc from the
                                // observer to the point below the satellite. The asin below then
                                // yields a raw azimuth between -90 and 90 degrees.
                                final double startAngle = Math.acos(Math.cos(activity.startLongitudeRad - observerLongRad) * (Math.cos(observerLatRad) * Math.cos(0.0)) + Math.sin(observerLatRad) * Math.sin(0.0));
                                final double endAngle = Math.acos(Math.cos(activity.endLongitudeRad - observerLongRad) * (Math.cos(observerLatRad) * Math.cos(0.0)) + Math.sin(observerLatRad) * Math.sin(0.0));
                                final double startAsin = Math.asin(Math.sin(activity.startLongitudeRad - observerLongRad) * Math.cos(0.0) / Math.sin(startAngle));
                                final double endAsin = Math.asin(Math.sin(activity.endLongitudeRad - observerLongRad) * Math.cos(0.0) / Math.sin(endAngle));
                                double startAzimuth = Math.toDegrees(startAsin);
                                double endAzimuth = Math.toDegrees(endAsin);
                                // Move the azimuths into the right quadrant
                                if (0.0 <= observerLatRad || activity.startLongitudeRad <= observerLongRad) {
                                    if ((0.0 < observerLatRad && activity.startLongitudeRad < observerLongRad) || (0.0 < observerLatRad && activity.startLongitudeRad > observerLongRad)) {
                                        startAzimuth = 180.0 - startAzimuth;
                                    }
                                    else if (0.0 > observerLatRad && activity.startLongitudeRad < observerLongRad) {
                                        startAzimuth += 360.0;
                                    }
                                }
                                // The same quadrant rule, applied to the segment's end point.
                                if (0.0 <= observerLatRad || activity.endLongitudeRad <= observerLongRad) {
                                    if ((0.0 < observerLatRad && activity.endLongitudeRad < observerLongRad) || (0.0 < observerLatRad && activity.endLongitudeRad > observerLongRad)) {
                                        endAzimuth = 180.0 - endAzimuth;
                                    }
                                    else if (0.0 > observerLatRad && activity.endLongitudeRad < observerLongRad) {
                                        endAzimuth += 360.0;
                                    }
                                }
                                final SatelliteMarker startAzimuthMarker = activity.currentMarker;
                                Intrinsics.checkNotNull(startAzimuthMarker);
                                // Angles are narrowed to float when stored. The four fields
                                // describe one segment, from point i - 1 (or 156) to point i.
                                startAzimuthMarker.startAzimuth = (float)startAzimuth;
                                final SatelliteMarker endAzimuthMarker = activity.currentMarker;
                                Intrinsics.checkNotNull(endAzimuthMarker);
                                endAzimuthMarker.endAzimuth = (float)endAzimuth;
                                final SatelliteMarker startElevationMarker = activity.currentMarker;
                                Intrinsics.checkNotNull(startElevationMarker);
                                startElevationMarker.startElevation = (float)startElevation;
                                final SatelliteMarker endElevationMarker = activity.currentMarker;
                                Intrinsics.checkNotNull(endElevationMarker);
                                endElevationMarker.endElevation = (float)endElevation;
                                // A segment is added only when its azimuth falls by less than 200
                                // degrees from start to end. For example, 350 to 10 gives 340 and
                                // is left out, while 10 to 350 gives -340 and is kept. Nothing is
                                // added while skyView is null.
                                if (startAzimuth - endAzimuth < 200.0) {
                                    final CompassOverlayView skyView = activity.skyView;
                                    if (skyView != null) {
                                        final SatelliteMarker addedMarker = activity.currentMarker;
                                        skyView.overlays.add(addedMarker);
                                    }
                                }
                            }
                        }
                        // postInvalidate queues a redraw on the UI thread, so it can be called
                        // from any thread. It runs even when no marker was added.
                        final View overlayView = activity.skyView;
                        if (overlayView != null) {
                            overlayView.postInvalidate();
                        }
                    }
                }
                else {
                    result = null;
                }
                return result;
            }
            case 1: {
                final ArViewsActivity manualActivity = this.activity;
                final SharedPreferences manualPreferences = manualActivity.preferences;
                if (manualPreferences != null) {
                    ArViewsActivity.updateSatellites(manualActivity, manualPreferences.getFloat("manual_lat", 0.0f), manualPreferences.getFloat("manual_long", 0.0f));
                }
                else {
                    result = null;
                }
                return result;
            }
        }
    }

    /**
     * Kind 2 is handled here, while kind 1 and every other kind go to runTask. runTask's null for
     * missing preferences is returned unchanged.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return this.runTask();
            }
            case 1: {
                return this.runTask();
            }
            case 2: {
                final ArViewsActivity currentActivity = this.activity;
                final CompassOverlayView skyView = currentActivity.skyView;
                if (skyView != null) {
                    // Drops every element of overlays before the redraw below.
                    skyView.overlays.removeAllElements();
                }
                final View overlayView = currentActivity.skyView;
                if (overlayView != null) {
                    overlayView.postInvalidate();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
