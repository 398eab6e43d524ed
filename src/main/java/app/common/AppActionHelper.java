/*
 * Static helpers with no state: a network transport test and map marker and camera moves. The map
 * helpers differ only in whether they clear the map or add a marker; all of them zoom to level 15
 * and none reads its context argument.
 */
package app.common;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The app's static action helpers. isOnline is the gate before a tool opens: true while the active network goes over Wi-Fi, cellular or Ethernet, the test the home
 * screen's tiles make in FragmentCallback. The map helpers show a location on a map.
 */
public final class AppActionHelper {
    private AppActionHelper() {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        // No active network, or no capabilities for it, counts as offline. Only the transport is
        // checked, not whether the network actually reaches the internet.
        NetworkCapabilities capabilities = network != null ? connectivity.getNetworkCapabilities(network) : null;
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /** Puts a marker at the location and moves the camera there; nothing happens until both are known. */
    public static void showLocation(Context context, Location location, GoogleMap map) {
        if (location == null || map == null) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Each call adds another marker without clearing, so repeated calls stack markers;
        // showOnlyLocation clears first.
        map.addMarker(new MarkerOptions().position(latLng));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
    }

    /** Moves the camera to the location, whose marker the map already holds. */
    public static void showOnMap(Context context, Location location, GoogleMap map) {
        // Adds no marker; it only recentres the camera.
        if (location != null && map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15f));
        }
    }

    /** The live location keeps one marker: the one at the latest fix. */
    public static void showOnlyLocation(Context context, Location location, GoogleMap map) {
        // Clearing removes every marker, line and shape on the map, not only the earlier location
        // marker.
        map.clear();
        showLocation(context, location, map);
    }

    /** 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
    public static void applyMapType(GoogleMap map, int type) {
        // The values are GoogleMap's MAP_TYPE constants.
        map.setMapType(type);
    }
}
