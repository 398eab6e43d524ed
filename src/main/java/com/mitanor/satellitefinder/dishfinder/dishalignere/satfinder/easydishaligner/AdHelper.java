/*
 * Each call adds one to the shared static AdState.clickCount, with no cap or reset here.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

/**
 * Called before a screen's back interstitial: counts the ad opportunities in AdState.clickCount,
 * which the main menu sets back to 0.
 */
public final class AdHelper {
    private AdHelper() {
    }

    public static void countClick() {
        AdState.clickCount++;
    }
}
