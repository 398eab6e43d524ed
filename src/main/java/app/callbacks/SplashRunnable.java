/*
 * Posted work for SplashActivity, with kind selecting the action. Kind 0 shows the loaded
 * interstitial and continues, and does nothing when no ad is loaded. Any other kind hides the
 * ad-loading overlay and then shows the interstitial if one exists.
 */
package app.callbacks;

import android.view.View;

import com.valnofen.kamsatellitefinder.activities.SplashActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.binding.ProgressScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SplashRunnable implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SplashActivity splash = this.activity;
                Intrinsics.checkNotNullParameter(splash, "this$0");
                if (splash.interstitialAd != null) {
                    splash.showInterstitialAndContinue();
                }
                break;
            default:
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                ProgressScreenBinding binding = splashActivity.binding;
                // binding is a late-initialised property. While it is still null, the Kotlin
                // runtime throws UninitializedPropertyAccessException naming it, so the following
                // throw null is never reached.
                if (binding != null) {
                    binding.adLoading.root.setVisibility(View.GONE);
                    InterstitialAd ad = splashActivity.interstitialAd;
                    if (ad != null) {
                        ad.show(splashActivity);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
