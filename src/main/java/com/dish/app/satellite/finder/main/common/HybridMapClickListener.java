/*
 * Fixes the map type to GoogleMap.MAP_TYPE_HYBRID; all click handling, including the null-map
 * check and closing the dialog, is inherited.
 */
package com.dish.app.satellite.finder.main.common;

import com.google.android.gms.maps.GoogleMap;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;

/** The "hybrid" choice of the map-type dialog. */
public class HybridMapClickListener extends MapTypeClickListener {
    public HybridMapClickListener(SatelliteMapActivity activity) {
        super(activity, GoogleMap.MAP_TYPE_HYBRID);
    }
}
