/*
 * Applies each new compass heading to the two images of the Qibla screen.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.compass;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.hqibla.KiblaCompassActivity;

/**
 * Turns the Qibla screen with the heading: the dial keeps north up and the indicator points at the
 * bearing cached in the "kiblat_derajat" preference.
 */
public class QiblaUpdateListener {
    public final KiblaCompassActivity activity;

    public QiblaUpdateListener(KiblaCompassActivity activity) {
        this.activity = activity;
    }

    public void onAzimuthChanged(float azimuth) {
        // Example: heading 30 and a cached bearing of 290 turn the dial by -30 and the indicator
        // by 260; with no cached value the default 0 makes the indicator follow north.
        float qibla = activity.prefs.getFloat("kiblat_derajat", 0);
        activity.dialImage.setRotation(-azimuth);
        activity.qiblaIndicator.setRotation(qibla - azimuth);
    }
}
