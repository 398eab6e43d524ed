// Stand-in for Google Maps' com.google.android.gms.maps.model.MarkerOptions.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }

    /**
     * The title is dropped here, whereas the SDK keeps it for getTitle.
     */
    public MarkerOptions title(String title) {
        return this;
    }

    public LatLng getPosition() { return position; }
}
