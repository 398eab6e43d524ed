/*
 * Receives the result of loading the splash interstitial and stores it on SplashActivity. After a
 * failed load the start button is always offered. A successful load offers it only when adHandled
 * is still false.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valnofen.kamsatellitefinder.activities.SplashActivity;

public final class SplashInterstitialCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashInterstitialCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ContentValues", loadAdError.getMessage());
        SplashActivity splashActivity = this.activity;
        // On failure the ad reference is cleared, so later checks see no interstitial and the user
        // can still proceed through the start button.
        splashActivity.interstitialAd = null;
        splashActivity.showStartButton();
        Log.d("ContentValues", "onAdFailedToLoad: splash Interstitial ad loading failed");
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        SplashActivity splashActivity = this.activity;
        splashActivity.interstitialAd = interstitialAd;
        Log.d("ContentValues", "onAdLoad: splash Interstitial ad loaded");
        if (!splashActivity.adHandled) {
            splashActivity.showStartButton();
        }
    }
}
