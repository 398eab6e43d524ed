// Stand-in for Google Maps' com.google.android.gms.maps.model.ButtCap (a polyline's default cap).
package com.google.android.gms.maps.model;

public final class ButtCap extends Cap {
}
