// Stand-in for Google Maps' com.google.android.gms.maps.model.CustomCap (a bitmap at a line's end).
package com.google.android.gms.maps.model;

public final class CustomCap extends Cap {
    /**
     * The descriptor is not kept here, unlike the SDK's public field.
     */
    public CustomCap(BitmapDescriptor bitmapDescriptor) {
        if (bitmapDescriptor == null) {
            throw new NullPointerException("bitmapDescriptor must not be null");
        }
    }
}
