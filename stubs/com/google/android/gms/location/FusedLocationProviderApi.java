// Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderApi (the older
// GoogleApiClient API, LocationServices.FusedLocationApi).
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Has only two of the SDK interface's methods; removeLocationUpdates is absent.
 */
public interface FusedLocationProviderApi {
    Location getLastLocation(GoogleApiClient client);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);
}
