/*
 * Passes GoogleMap.MAP_TYPE_SATELLITE to the base class, which applies it once the map exists and
 * always closes the map-type dialog.
 */
package com.dish.app.satellite.finder.main.common;

import com.google.android.gms.maps.GoogleMap;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;

/** The "satellite" choice of the map-type dialog. */
public class SatelliteMapClickListener extends MapTypeClickListener {
    public SatelliteMapClickListener(SatelliteMapActivity activity) {
        super(activity, GoogleMap.MAP_TYPE_SATELLITE);
    }
}
