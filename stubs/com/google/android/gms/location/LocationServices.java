// Stand-in for Play services' com.google.android.gms.location.LocationServices: the fused client
// and the older FusedLocationApi, both handing on to android.location.LocationManager.
package com.google.android.gms.location;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            checkConnected(client);
            return PlatformLocation.lastKnown(client.getContext());
        }

        /** Updates stop when the client disconnects; a new request with the same listener replaces the old one. */
        @Override
        public PendingResult<Status> requestLocationUpdates(final GoogleApiClient client, LocationRequest request,
                final LocationListener listener) {
            checkConnected(client);
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            // The LocationRequest is not passed on, so its intervals have no effect in this stub.
            PlatformLocation.request(client.getContext(), listener, looper, client::isConnected, listener::onLocationChanged);
            // This result never yields a Status, unlike the SDK's PendingResult.
            return new PendingResult<Status>() {
            };
        }
    };

    private LocationServices() {
    }

    private static void checkConnected(GoogleApiClient client) {
        if (client == null) {
            throw new IllegalArgumentException("GoogleApiClient parameter is required.");
        }
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
