// Stand-in for Google Maps' com.google.android.gms.maps.model.Cap (the end of a polyline).
package com.google.android.gms.maps.model;

public class Cap {
    protected Cap() {
    }
}
