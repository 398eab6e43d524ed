/*
 * Refreshes a fragment's satellite map. invoke recomputes the fragment's angles, then, when both a
 * map and a location are present, applies the fragment's map type and draws the direction.
 * drawDirection projects a point LINE_LENGTH away along the azimuth with great-circle formulas on
 * a sphere, then redraws the marker, the red line and the camera. updateAngles runs first so the
 * azimuth it draws is current.
 */
package ads.support;

import android.graphics.Color;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.valnofen.kamsatellitefinder.fragments.SateMapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.SatelliteInfo;

/**
 * The satellite map's update, run through SatelliteHelpers.withContext when the map or a location arrives (selector 1):
 * the angles are computed for the current location, and once both the map and the location are
 * there the map shows the user's position and the line toward the satellite's azimuth.
 */
public final class SatelliteUpdate extends Lambda implements Function1 {
    /** Length of the direction line on the map, in metres. */
    public static final double LINE_LENGTH = 3000.0;
    /**
     * Camera zoom level used when centring on the location.
     */
    public static final float ZOOM = 15f;

    public final Location location;
    public final GoogleMap map;
    public final SateMapFragment fragment;
    public final SatelliteInfo satellite;
    public final int selector;

    public SatelliteUpdate(Location location, GoogleMap map, SateMapFragment fragment, SatelliteInfo satellite, int selector) {
        super(1);
        this.location = location;
        this.map = map;
        this.fragment = fragment;
        this.satellite = satellite;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object context) {
        // Runs even without a map or a location, so the fragment's angles stay current.
        fragment.updateAngles();
        if (map != null && location != null) {
            map.setMapType(fragment.mapType);
            // The marker title is the satellite's name, or none when no satellite is set.
            drawDirection(map, location, fragment.azimuth, satellite != null ? satellite.name : null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the map, puts a marker at the location and a line from it toward the azimuth
     * (degrees clockwise from north), and centres the camera on the location.
     */
    public static void drawDirection(GoogleMap map, Location location, double azimuth, String title) {
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        // Angular distance in radians: line length over a sphere radius of 6371000 m, the Earth's
        // mean radius; 3000 / 6371000 ≈ 0.000471 rad.
        double distance = LINE_LENGTH / 6371000.0;
        double bearing = Math.toRadians(azimuth);
        double lat1 = Math.toRadians(location.getLatitude());
        double lon1 = Math.toRadians(location.getLongitude());
        // Destination-point formulas. Example at the equator with azimuth 90: lat2 = asin(0 +
        // 1·sin d·cos 90°) = 0 and lon2 = atan2(sin d, cos d) = d, so the end lies about 0.027°
        // east.
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(distance) + Math.cos(lat1) * Math.sin(distance) * Math.cos(bearing));
        double lon2 = lon1 + Math.atan2(Math.sin(bearing) * Math.sin(distance) * Math.cos(lat1),
                Math.cos(distance) - Math.sin(lat1) * Math.sin(lat2));
        LatLng target = new LatLng(Math.toDegrees(lat2), Math.toDegrees(lon2));
        // Clearing removes the previous marker and line, so each update shows exactly one of each.
        map.clear();
        map.addMarker(new MarkerOptions().position(here).title(title));
        map.addPolyline(new PolylineOptions().add(here, target).width(8f).color(Color.RED));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(here, ZOOM));
    }
}
