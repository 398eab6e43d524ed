/*
 * Reads the device position through LocationManager and stores each fix in static fields that any
 * code can read. The constructor checks for fine or coarse permission, fills the fields from each
 * enabled provider's last known location, and then registers for updates. onLocationChanged is the
 * only method that writes the fields.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Tracks the device position through the platform LocationManager (GPS, else network) and keeps
 * the latest fix in the static latitude/longitude. Without the location permission it keeps 0.0.
 */
public class DeviceLocation implements LocationListener {
    /**
     * The fields are shared across instances, so the latest fix from any provider or instance
     * overwrites them.
     */
    public static double latitude;
    public static double longitude;

    public final LocationManager locationManager;

    public DeviceLocation(Activity activity) {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // With neither permission granted nothing is registered, and the fields keep their
            // previous values, 0.0 if never set.
            return;
        }
        // Network is visited before GPS, so when both have a last fix the GPS one is written last
        // and wins.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                // Asks for an update at most about every 1000 ms and only after a move of at least
                // 1 m.
                locationManager.requestLocationUpdates(provider, 1000, 1, this);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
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
}
