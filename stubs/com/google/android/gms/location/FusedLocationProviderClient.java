// Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderClient: hands on
// to android.location.LocationManager (newest last known fix; every platform fix as an update).
// Without a location permission the tasks fail with a SecurityException.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(PlatformLocation.lastKnown(context));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        try {
            // The request's priority and intervals are ignored here, whereas the fused client
            // honours them.
            PlatformLocation.request(context, callback, looper != null ? looper : Looper.myLooper(), () -> true,
                    location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        PlatformLocation.remove(callback);
        return Tasks.forResult(null);
    }
}
