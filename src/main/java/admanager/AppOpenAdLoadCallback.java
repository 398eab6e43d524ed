/*
 * Receives the result of an app-open ad load and stores a successful ad on the AppOpenManager it
 * was built with, where the manager's own code can reach it.
 */
package admanager;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valnofen.kamsatellitefinder.adsMethod.AppOpenManager;

/**
 * Keeps a loaded app-open ad in its manager; a failed load leaves the manager without one.
 */
public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenAdLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        // Overwrites any ad the manager held before.
        manager.appOpenAd = appOpenAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failure only logs the SDK's message, and the manager's field is not written here.
        Log.d("AppOpenManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
