// Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline: a line kept on the stand-in
// GoogleMap (nothing is drawn).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private Cap endCap = new ButtCap();

    /** Made by GoogleMap.addPolyline, which keeps it in the map's list. */
    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    public float getWidth() { return width; }

    public int getColor() { return color; }

    public Cap getEndCap() { return endCap; }

    public void setEndCap(Cap cap) {
        if (cap == null) {
            throw new NullPointerException("endCap must not be null");
        }
        this.endCap = cap;
    }

    public void remove() {
        owner.remove(this);
    }
}
