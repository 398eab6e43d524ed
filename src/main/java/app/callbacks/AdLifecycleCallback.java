/*
 * Routes full-screen ad events to one of two owners, chosen by kind. Kind 0 means the target is a
 * SplashActivity: its interstitial is dropped, and after dismissal it moves on to MainActivity.
 * Any other kind means the target is an AppOpenManager, whose static isShowingAd flag is kept in
 * step with the ad, and which reloads after dismissal.
 */
package app.callbacks;

import android.content.Intent;

import com.valnofen.kamsatellitefinder.activities.MainActivity;
import com.valnofen.kamsatellitefinder.activities.SplashActivity;
import com.valnofen.kamsatellitefinder.adsMethod.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdLifecycleCallback extends FullScreenContentCallback {
    public final int kind;

    public final Object target;

    public AdLifecycleCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) target;
                splashActivity.interstitialAd = null;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.finish();
                return;
            default:
                // Clearing the shown ad and the showing flag before loadAd lets the manager fetch
                // and later show a fresh app-open ad.
                AppOpenManager appOpenManager = (AppOpenManager) target;
                appOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                ((SplashActivity) this.target).interstitialAd = null;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                return;
            default:
                AppOpenManager.isShowingAd = true;
                return;
        }
    }
}
