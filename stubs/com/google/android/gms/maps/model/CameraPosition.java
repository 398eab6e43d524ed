// Stand-in for Google Maps' com.google.android.gms.maps.model.CameraPosition.
package com.google.android.gms.maps.model;

/**
 * Unlike the SDK class, has no equals or hashCode, so positions compare by identity.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) {
            throw new NullPointerException("camera target must not be null.");
        }
        if (tilt < 0.0f || tilt > 90.0f) {
            throw new IllegalArgumentException("Tilt needs to be between 0 and 90 inclusive: " + tilt);
        }
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = ((bearing <= 0.0f ? bearing % 360.0f + 360.0f : bearing)) % 360.0f;
    }
}
