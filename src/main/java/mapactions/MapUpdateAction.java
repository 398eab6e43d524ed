/*
 * Kotlin function object of arity 1 that refreshes the satellite compass. It recomputes the
 * fragment's bearings every time it runs, and draws on the map only when a map and a location were
 * both captured at construction.
 */
package mapactions;

import android.location.Location;

import ads.support.SatelliteUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.valnofen.kamsatellitefinder.fragments.SateCompassFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The satellite compass's update, run through SatelliteHelpers.withContext when its small map or a location arrives
 * (selector 3): the target azimuth, elevation and skew are computed for the location, and once
 * both the map and the location are there the map shows the position and the line toward the
 * target azimuth.
 */
public final class MapUpdateAction extends Lambda implements Function1 {
    public final Location location;
    public final GoogleMap map;
    public final SateCompassFragment fragment;
    public final int selector;

    public MapUpdateAction(Location location, GoogleMap map, SateCompassFragment fragment, int selector) {
        super(1);
        this.location = location;
        this.map = map;
        this.fragment = fragment;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object context) {
        // Bearings are refreshed first, so drawDirection reads targetAzimuth after the refresh;
        // the refresh happens even when no map or location is present.
        fragment.updateBearings();
        if (map != null && location != null) {
            // When no satellite is chosen, a null name is passed rather than failing.
            SatelliteUpdate.drawDirection(map, location, fragment.targetAzimuth,
                    fragment.satellite != null ? fragment.satellite.name : null);
        }
        // The argument is ignored, and Unit.INSTANCE is the result a Kotlin Function1 returning
        // Unit gives back.
        return Unit.INSTANCE;
    }
}
