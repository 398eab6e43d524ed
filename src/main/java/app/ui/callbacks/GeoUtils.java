/*
 * Stateless static helpers. directionName maps a heading to one of eight compass words,
 * getAddressFromLatLng asks the platform Geocoder for a single address, and fallbackResolution is
 * a shared constant.
 */
package app.ui.callbacks;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

/**
 * Compass direction words, reverse geocoding and the preview size bound of the camera compass.
 */
public final class GeoUtils {
    /** The largest preview size the camera compass asks for (1920 x 1080). */
    public static final Resolution fallbackResolution = new Resolution(1920, 1080);

    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    /** The direction word of a heading in degrees, each word covering 45 degrees around its centre. */
    public static String directionName(float degrees) {
        // The heading is normalised first so negative values work, then rounded to the nearest 45°
        // step, and the final % 8 folds 360 back to N. Example: -10 becomes 350, and 350 / 45 =
        // 7.78, which rounds to 8; 8 % 8 = 0, so the result is N.
        int sector = Math.round(((degrees % 360f) + 360f) % 360f / 45f) % 8;
        return DIRECTIONS[sector];
    }

    /** The first address line found for the point, or "" when the geocoder finds none or fails. */
    public static String getAddressFromLatLng(LatLng latLng, Context context) {
        try {
            // Asks for at most one result and blocks until the lookup ends. The network-backed
            // lookup can throw IOException, which the catch turns into the empty string.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private GeoUtils() {
    }
}
