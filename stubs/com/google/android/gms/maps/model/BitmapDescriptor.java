// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (an image for a
// marker or a line cap; here only a token).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
