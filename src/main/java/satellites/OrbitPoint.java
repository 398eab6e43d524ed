/*
 * Builds a fixed table of 157 orbit points once, when the class loads. The catalogue is copied,
 * sorted by longitude, reduced to one satellite per distinct longitude and sampled evenly into the
 * array. Each point keeps its satellite's name, longitude and position text.
 */
package satellites;

import com.google.android.gms.internal.measurement.SatelliteCatalogue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import models.SatelliteInfo;

/**
 * One geostationary satellite of the AR view and of its check list: name, orbital longitude in degrees (east
 * positive, west negative) and the position as text.
 */
public class OrbitPoint {
    /**
     * The 157 satellites of the app's catalogue, ordered by orbital longitude, so that neighbours in the array are
     * neighbours on the geostationary arc (the AR view joins entry i - 1 to entry i, and 156 to 0).
     */
    public static final OrbitPoint[] entries = build();

    public final String name;
    public final double longitude;
    public final String info;

    public OrbitPoint(String name, double longitude, String info) {
        this.name = name;
        this.longitude = longitude;
        this.info = info;
    }

    private static OrbitPoint[] build() {
        // The catalogue is copied before sorting, so the list returned by SatelliteCatalogue is
        // not reordered.
        ArrayList<SatelliteInfo> catalogue = new ArrayList<>(SatelliteCatalogue.satellites());
        Collections.sort(catalogue, new Comparator<SatelliteInfo>() {
            @Override
            public int compare(SatelliteInfo a, SatelliteInfo b) {
                return Double.compare(a.longitude, b.longitude);
            }
        });
        // One satellite per orbital position, so that no two labels of the sky view stand on one spot.
        ArrayList<SatelliteInfo> positions = new ArrayList<>();
        for (SatelliteInfo satellite : catalogue) {
            // This works because the list is sorted, which makes equal longitudes adjacent. The
            // first of them is kept, and Collections.sort is stable, so that is the earlier
            // catalogue entry.
            if (positions.isEmpty() || positions.get(positions.size() - 1).longitude != satellite.longitude) {
                positions.add(satellite);
            }
        }
        OrbitPoint[] points = new OrbitPoint[157];
        for (int i = 0; i < points.length; i++) {
            // Spread over the whole arc when there are more than 157 positions.
            SatelliteInfo satellite = positions.get(i * positions.size() / points.length);
            points[i] = new OrbitPoint(satellite.name, satellite.longitude, satellite.position);
        }
        return points;
    }
}
