// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd: the stand-in never
// loads one (AdLoader answers no fill), so only the type and the members a view filler reads exist.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
