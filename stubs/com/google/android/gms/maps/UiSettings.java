// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (the switches are ignored).
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) { }

    public void setMapToolbarEnabled(boolean enabled) { }
}
