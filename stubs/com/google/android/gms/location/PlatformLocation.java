// Part of the Play services location stand-in (not an API class): hands the fused calls on to
// android.location.LocationManager, which a Robolectric test can feed.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

final class PlatformLocation {
    /** The platform listener behind each fused listener or callback, so a new request replaces the old one. */
    private static final Map<Object, Registration> registrations = new HashMap<>();

    private PlatformLocation() {
    }

    private static boolean granted(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    static void checkPermission(Context context) {
        if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission "
                    + "to perform any location operations.");
        }
    }

    /** The providers the granted permissions allow (GPS needs fine location); the passive one is left out. */
    private static List<String> providers(Context context, LocationManager manager) {
        List<String> providers = new ArrayList<>(manager.getAllProviders());
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            providers.remove(LocationManager.GPS_PROVIDER);
        }
        return providers;
    }

    /** The newest last known fix over the providers, or null when none has one. */
    static Location lastKnown(Context context) {
        checkPermission(context);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : providers(context, manager)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /** Every fix of the allowed providers goes to sink on looper while alive holds. */
    static void request(Context context, Object key, Looper looper, BooleanSupplier alive, Consumer<Location> sink) {
        checkPermission(context);
        remove(key);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Registration registration = new Registration(manager);
        registration.listener = location -> {
            if (!alive.getAsBoolean()) {
                remove(key);
                return;
            }
            sink.accept(location);
        };
        registrations.put(key, registration);
        for (String provider : providers(context, manager)) {
            // A minimum time and distance of zero forward every fix, where the fused provider
            // throttles updates to the requested intervals.
            manager.requestLocationUpdates(provider, 0L, 0f, registration.listener,
                    looper != null ? looper : Looper.getMainLooper());
        }
    }

    static void remove(Object key) {
        Registration registration = registrations.remove(key);
        if (registration != null) {
            registration.manager.removeUpdates(registration.listener);
        }
    }

    private static final class Registration {
        final LocationManager manager;
        android.location.LocationListener listener;

        Registration(LocationManager manager) {
            this.manager = manager;
        }
    }
}
