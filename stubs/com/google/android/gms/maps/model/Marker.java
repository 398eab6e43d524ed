// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker kept on the stand-in
// GoogleMap (nothing is drawn).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final LatLng position;
    private final String title;

    /** Made by GoogleMap.addMarker, which keeps it in the map's list. */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }

    public void remove() {
        owner.remove(this);
    }
}
