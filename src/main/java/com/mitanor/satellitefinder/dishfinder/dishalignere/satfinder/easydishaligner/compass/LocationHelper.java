/*
 * Wraps the platform LocationManager for one activity. The constructor reads whether GPS or
 * network is on and calls getLocation once; with a location permission, that call registers this
 * object for updates and seeds the fields from a cached fix. onLocationChanged is the single
 * writer of lastLocation, latitude and longitude, for seeded fixes and platform callbacks alike.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.compass;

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
 * Position of the Qibla screen from the platform LocationManager: isGpsEnabled tells whether a
 * provider (GPS or network) is on; with the permission it listens for fixes and keeps the last one.
 */
public class LocationHelper implements LocationListener {
    public final Activity activity;
    public LocationManager locationManager;
    public boolean isGpsEnabled;
    public Location lastLocation;
    public double latitude;
    public double longitude;

    public LocationHelper(Activity activity) {
        this.activity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Read once here; it is not refreshed when the user later turns a provider on or off.
        isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        getLocation();
    }

    /** The latest fix (null while none is known or the permission is missing). */
    public Location getLocation() {
        // Either the fine or the coarse permission is enough; with neither, no LocationManager
        // call is made and the stored fix, possibly null, comes back.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return lastLocation;
        }
        // GPS is tried before network, and the loop stops at the first enabled provider with a
        // cached fix; for example, with GPS on but no cached GPS fix, network is asked next.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                if (lastLocation == null) {
                    // Registration happens only while no fix is known, with updates at most every
                    // 1000 ms or 1 m of movement; once a fix exists, later calls only read cached
                    // positions.
                    locationManager.requestLocationUpdates(provider, 1000, 1, this);
                }
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                    break;
                }
            }
        }
        return lastLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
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
