/*
 * Reacts to the full-screen events of an app-open ad by updating the manager's static isShowingAd
 * flag and its appOpenAd slot.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.satelliteads.SatelliteAppOpenADManager;

/**
 * Show events of the app-open ad: marks it showing, and once it is closed (or fails to show)
 * drops it and loads the next one.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final SatelliteAppOpenADManager manager;

    public AppOpenAdCallback(SatelliteAppOpenADManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        SatelliteAppOpenADManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drops the reference to the shown ad before loadAd asks for a replacement.
        manager.appOpenAd = null;
        SatelliteAppOpenADManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show is handled exactly like a dismissal: the flag is cleared and a new ad is
        // loaded.
        onAdDismissedFullScreenContent();
    }
}
