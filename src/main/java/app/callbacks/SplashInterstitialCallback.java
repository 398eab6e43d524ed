package app.callbacks;

import android.util.Log;

import com.google.android.gms.internal.ads.j31;
import com.valnofen.kamsatellitefinder.activities.SplashActivity;

import app.ads.FullScreenAd;

import app.aderrors.AdLoadFailure;

/**
 * Receives the result of loading the splash interstitial.
 */
public final class SplashInterstitialCallback extends j31 {
    public final SplashActivity activity;

    public SplashInterstitialCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void v(AdLoadFailure loadAdError) {
        Log.d("ContentValues", loadAdError.message);
        SplashActivity splashActivity = this.activity;
        // Clearing the ad stops a failed load from being shown later. The start button still
        // appears, so the splash does not stall.
        splashActivity.interstitialAd = null;
        splashActivity.showStartButton();
        Log.d("ContentValues", "onAdFailedToLoad: splash Interstitial ad loading failed");
    }

    @Override
    public final void w(Object obj) {
        FullScreenAd interstitialAd = (FullScreenAd) obj;
        SplashActivity splashActivity = this.activity;
        splashActivity.interstitialAd = interstitialAd;
        Log.d("ContentValues", "onAdLoad: splash Interstitial ad loaded");
        // The start button is shown only while adHandled is false.
        if (!splashActivity.adHandled) {
            splashActivity.showStartButton();
        }
    }
}
