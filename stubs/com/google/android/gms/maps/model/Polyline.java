// Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline: a line kept on the stand-in
// GoogleMap (nothing is drawn).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private Cap endCap = new ButtCap();

    /** Made by GoogleMap.addPolyline, which keeps it in the map's list. */
    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    public Cap getEndCap() { return endCap; }

    public void setEndCap(Cap cap) {
        if (cap == null) {
            throw new NullPointerException("endCap must not be null");
        }
        this.endCap = cap;
    }
}
