/*
 * Passes GoogleMap.MAP_TYPE_NORMAL to the base class, which sets it on the map if the map is ready
 * and closes the map-type dialog.
 */
package com.dish.app.satellite.finder.main.common;

import com.google.android.gms.maps.GoogleMap;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;

/** The "normal" choice of the map-type dialog. */
public class NormalMapClickListener extends MapTypeClickListener {
    public NormalMapClickListener(SatelliteMapActivity activity) {
        super(activity, GoogleMap.MAP_TYPE_NORMAL);
    }
}
