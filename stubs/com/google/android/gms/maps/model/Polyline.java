// Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline: a line kept on the stand-in
// GoogleMap (nothing is drawn).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private List<LatLng> points;
    private float width;
    private int color;
    private Cap startCap;
    private Cap endCap;

    /** Made by GoogleMap.addPolyline, which keeps it in the map's list. */
    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
        this.startCap = options.getStartCap();
        this.endCap = options.getEndCap();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }

    public float getWidth() { return width; }

    public void setWidth(float width) { this.width = width; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public Cap getStartCap() { return startCap; }

    public void setStartCap(Cap cap) {
        if (cap == null) {
            throw new NullPointerException("startCap must not be null");
        }
        this.startCap = cap;
    }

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
