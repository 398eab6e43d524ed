// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (banner and native ad
// events; the stand-in only ever calls onAdFailedToLoad).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
