/*
 * Computes where to point a dish at a geostationary satellite and provides small UI helpers for
 * the fragments. All three angle methods start from deltaLongitude, which wraps the
 * satellite-minus-observer longitude into -180..180 before converting to radians. The Location
 * overloads only unpack latitude and longitude and forward them. The navigation helpers always put
 * the satellite under the str_sate_key resource string through satelliteArguments.
 */
package com.google.android.gms.internal.measurement;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import models.SatelliteInfo;

/**
 * The app's static helpers: look angles of a geostationary satellite (azimuth, elevation, LNB skew) from the
 * observer's location and the satellite's orbital longitude (east positive, west negative), degree text,
 * and the small screen helpers the fragments share.
 */
public final class SatelliteHelpers {
    /** Earth radius over geostationary orbit radius (6378 km / 42164 km). */
    static final double EARTH_TO_ORBIT = 6378.137 / 42164.0;

    private SatelliteHelpers() {
    }

    /** Satellite longitude minus observer longitude, in radians, within -pi..pi. */
    private static double deltaLongitude(double observerLongitude, double satelliteLongitude) {
        // Java's % keeps the sign of the dividend, so the result lies in -360..360 and the
        // branches fold it into -180..180. Example: satellite -133, observer 100 gives -233, then
        // +360 gives 127.
        double degrees = (satelliteLongitude - observerLongitude) % 360.0;
        if (degrees > 180.0) {
            degrees -= 360.0;
        } else if (degrees < -180.0) {
            degrees += 360.0;
        }
        return Math.toRadians(degrees);
    }

    /** True azimuth in degrees, 0..359 (0 north, 90 east). */
    public static double azimuth(double latitude, double longitude, double satelliteLongitude) {
        double delta = deltaLongitude(longitude, satelliteLongitude);
        double latitudeRadians = Math.toRadians(latitude);
        // Measured from north with east positive. Example: at latitude 45 with dLon 0 the second
        // argument is negative, so atan2(0, negative) gives 180, due south.
        double azimuth = Math.toDegrees(Math.atan2(Math.sin(delta), -Math.sin(latitudeRadians) * Math.cos(delta)));
        // atan2 returns -180..180; adding 360 before % maps negatives into range, e.g. -90 becomes
        // 270.
        return (azimuth + 360.0) % 360.0;
    }

    /** Elevation above the horizon in degrees (negative when the satellite is below it). */
    public static double elevation(double latitude, double longitude, double satelliteLongitude) {
        // Cosine of the central angle between the observer and the point under the satellite.
        double cosine = Math.cos(deltaLongitude(longitude, satelliteLongitude)) * Math.cos(Math.toRadians(latitude));
        // Example: directly under the satellite cosine is 1, so atan2(1 - 0.151, 0) gives 90. When
        // cosine drops below about 0.151 the elevation turns negative.
        return Math.toDegrees(Math.atan2(cosine - EARTH_TO_ORBIT, Math.sqrt(1.0 - cosine * cosine)));
    }

    /** LNB skew (polarisation tilt) in degrees, atan(sin dLon / tan lat), within -90..90 (0 right under the satellite). */
    public static double skew(double latitude, double longitude, double satelliteLongitude) {
        double delta = deltaLongitude(longitude, satelliteLongitude);
        // At latitude 0 the tangent is 0, so any non-zero dLon gives ±90, and dLon 0 gives
        // atan2(0, 0) = 0.
        double skew = Math.toDegrees(Math.atan2(Math.sin(delta), Math.tan(Math.toRadians(latitude))));
        // South of the equator the tangent is negative and atan2 lands beyond ±90. Shifting by 180
        // folds the value back, e.g. 120 becomes -60.
        return skew > 90.0 ? skew - 180.0 : (skew < -90.0 ? skew + 180.0 : skew);
    }

    public static int roundedAzimuth(Location location, double satelliteLongitude) {
        // An azimuth above 359.5 rounds to 360, which % 360 turns into 0.
        return (int) Math.round(azimuth(location.getLatitude(), location.getLongitude(), satelliteLongitude)) % 360;
    }

    public static double elevation(Location location, double satelliteLongitude) {
        return elevation(location.getLatitude(), location.getLongitude(), satelliteLongitude);
    }

    public static double skew(Location location, double satelliteLongitude) {
        return skew(location.getLatitude(), location.getLongitude(), satelliteLongitude);
    }

    /** Whole degrees as text, e.g. "173°". */
    public static String degreeText(int degrees) {
        return degrees + "°";
    }

    public static int roundToInt(float value) {
        // Kotlin's roundToInt rounds ties upward and throws on NaN.
        return MathKt.roundToInt(value);
    }

    /** Runs the action with the context while there is one (a detached fragment has none). */
    public static void withContext(Context context, Function1<? super Context, ?> action) {
        if (context != null) {
            action.invoke(context);
        }
    }

    /** The "no internet" dialog; its button closes it. */
    public static void showNoInternetDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        // The layout must contain a view with id exitNo, or the listener call below fails on null.
        dialog.setContentView(R.layout.no_internt_dialog);
        if (dialog.getWindow() != null) {
            // Clears the default window background so only the layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.findViewById(R.id.exitNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** The satellite under the key the destinations read. */
    private static Bundle satelliteArguments(Context context, SatelliteInfo satellite) {
        Bundle bundle = new Bundle();
        // Senders and readers must resolve the same resource string as the key.
        bundle.putParcelable(context.getString(R.string.str_sate_key), satellite);
        return bundle;
    }

    /** Goes to actionId from the nav host with the chosen satellite; without one, asks the user to choose one. */
    public static void navigateWithSatellite(Context context, Fragment host, int actionId, SatelliteInfo satellite, View root) {
        // With no satellite chosen, shows a short toast and does not navigate.
        if (satellite == null) {
            Toast.makeText(context, context.getString(R.string.str_select_satellite_first), Toast.LENGTH_SHORT).show();
            return;
        }
        // host must sit inside a NavHostFragment, or findNavController throws
        // IllegalStateException.
        NavHostFragment.findNavController(host).navigate(actionId, satelliteArguments(context, satellite));
    }

    /** Hands the chosen satellite, in a Bundle under str_sate_key, to the callback. */
    public static void withSatelliteArguments(Context context, SatelliteInfo satellite, Function1<? super Bundle, ?> callback) {
        // There is no null check here, so a null satellite goes into the bundle as it is.
        callback.invoke(satelliteArguments(context, satellite));
    }
}
