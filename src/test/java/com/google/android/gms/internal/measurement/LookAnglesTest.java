/*
 * Checks the look angles SatelliteHelpers gives from an observer to a geostationary longitude, and
 * the invariants of SatelliteCatalogue's list. Observers come from at, which sets only latitude
 * and longitude. Azimuth is compared as whole degrees, and elevation and skew within 0.1. The
 * cases cover a northern site, southern sites, and a longitude difference that crosses 180.
 */
package com.google.android.gms.internal.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import models.SatelliteInfo;

/** Look angles of a geostationary satellite (SatelliteHelpers) and the rules of the catalogue (SatelliteCatalogue). */
public class LookAnglesTest {
    private static Location at(double latitude, double longitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void satelliteEastOfObserverInTheNorthIsSouthEastAndUp() {
        Location berlin = at(52.52, 13.40);
        // The satellite sits 5.8 degrees east of the observer (19.2 - 13.40), so the dish points
        // just east of due south, at 173.
        assertEquals(173, SatelliteHelpers.roundedAzimuth(berlin, 19.2));
        assertEquals(29.7, SatelliteHelpers.elevation(berlin, 19.2), 0.1);
        assertEquals(4.4, SatelliteHelpers.skew(berlin, 19.2), 0.1);
    }

    @Test
    public void longitudeDifferenceWrapsAcrossTheDateLine() {
        // 177 W is 13 degrees east of 170 E, not 347 degrees west.
        Location dunedin = at(-45.9, 170.0);
        // This is a southern site with the satellite 13 degrees east. The dish faces north, 18
        // degrees east of it, and the skew turns negative.
        assertEquals(18, SatelliteHelpers.roundedAzimuth(dunedin, -177.0));
        assertEquals(35.6, SatelliteHelpers.elevation(dunedin, -177.0), 0.1);
        assertEquals(-12.3, SatelliteHelpers.skew(dunedin, -177.0), 0.1);
    }

    @Test
    public void southernHemisphereLooksNorth() {
        Location sydney = at(-33.87, 151.21);
        // A satellite 8.79 degrees east gives 16 degrees east of north. At 122 the satellite is
        // 29.21 degrees west, so the azimuth swings to 315, north-west.
        assertEquals(16, SatelliteHelpers.roundedAzimuth(sydney, 160.0));
        assertEquals(49.5, SatelliteHelpers.elevation(sydney, 160.0), 0.1);
        assertEquals(-12.8, SatelliteHelpers.skew(sydney, 160.0), 0.1);
        assertEquals(315, SatelliteHelpers.roundedAzimuth(sydney, 122.0));
    }

    @Test
    public void catalogueHoldsUniqueGeostationarySatellitesEastPositive() {
        List<SatelliteInfo> satellites = SatelliteCatalogue.satellites();
        assertTrue(satellites.size() >= 157);
        HashMap<String, SatelliteInfo> byName = new HashMap<>();
        for (int i = 0; i < satellites.size(); i++) {
            SatelliteInfo satellite = satellites.get(i);
            // put returns the earlier entry for a repeated name, so a duplicate fails with that
            // name as the message.
            assertNull(satellite.name, byName.put(satellite.name, satellite));
            // Ids run 1, 2, 3 in list order with no gaps.
            assertEquals(i + 1, satellite.id);
            assertTrue(satellite.longitude >= -180 && satellite.longitude <= 180);
        }
        // West longitudes are negative: a satellite at 7 degrees west is stored as -7.0.
        assertEquals(-7.0, byName.get("Nilesat 201").longitude, 0.0);
    }
}
