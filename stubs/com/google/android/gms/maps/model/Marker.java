// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker kept on the stand-in
// GoogleMap (nothing is drawn).
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;

    /** Made by GoogleMap.addMarker, which keeps it in the map's list. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() { return position; }
}
