// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (an image for a
// marker or a line cap; here only the drawable resource it names).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
