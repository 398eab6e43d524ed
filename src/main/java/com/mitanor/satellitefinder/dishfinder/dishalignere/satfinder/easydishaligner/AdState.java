/*
 * Holds static fields for the whole process that screens read and write directly, with no
 * accessors or synchronisation. Values last only as long as the process.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

/**
 * Shared state of this version's screens: the ad slots and counters, and the chosen satellite
 * (written by the finder, the pointing and the map screens, read by all three and the pager).
 */
public final class AdState {
    /** 0 lets the app-open ad show. */
    public static int state;
    /**
     * The ad slots are typed Object, so each reader casts to the ad class it expects.
     */
    public static Object nativeAd;
    public static Object interstitialAd;
    public static Object bannerAd;
    public static int clickCount;
    public static double latitude;
    public static double longitude;
    /**
     * Starts empty rather than null, so it can be shown or compared without a null check.
     */
    public static String statusMessage = "";

    /** The chosen satellite: 0 / null while none is chosen. */
    public static int id;
    public static String direction;
    public static String satelliteName;
    public static double satelliteLatitude;
    public static double satelliteLongitude;
    public static String orbitalPosition;
    public static String satelliteData;
    public static int azimuth;
    public static double elevation;
    public static double lnbSkew;

    /** The screen whose help the pager shows: "mainhelpactivity" (first-run help), "satActivity" or "mapactivity". */
    public static String currentScreen = "mainhelpactivity";

    /**
     * Not instantiable; all state is static.
     */
    private AdState() {
    }
}
