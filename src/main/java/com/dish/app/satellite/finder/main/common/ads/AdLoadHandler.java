/*
 * Callback given to the interstitial load. Both outcomes write the static
 * AdManager.interstitialAd, which is shared across the app.
 */
package com.dish.app.satellite.finder.main.common.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdManager;

/**
 * The splash's interstitial load: keeps the loaded ad in AdManager for its later showInterstitial,
 * and clears it when the load fails.
 */
public class AdLoadHandler extends InterstitialAdLoadCallback {
    public final AdManager adManager;

    public AdLoadHandler(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Replaces any ad stored before.
        AdManager.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // After a failure the slot holds null, never an ad from an earlier load.
        AdManager.interstitialAd = null;
    }
}
