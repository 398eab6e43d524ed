/*
 * Abstract class with a single hook, so a caller passes a subclass that implements onAdLoaded to
 * receive the NativeAd.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Callback of AdManager's native-ad loads: called with the ad once one has loaded.
 */
public abstract class AdListener {
    public abstract void onAdLoaded(NativeAd nativeAd);
}
