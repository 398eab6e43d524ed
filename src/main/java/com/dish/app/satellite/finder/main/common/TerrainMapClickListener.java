/*
 * Passes GoogleMap.MAP_TYPE_TERRAIN to the base class, which applies it once the map exists and
 * always closes the map-type dialog.
 */
package com.dish.app.satellite.finder.main.common;

import com.google.android.gms.maps.GoogleMap;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;

/** The "terrain" choice of the map-type dialog. */
public class TerrainMapClickListener extends MapTypeClickListener {
    public TerrainMapClickListener(SatelliteMapActivity activity) {
        super(activity, GoogleMap.MAP_TYPE_TERRAIN);
    }
}
