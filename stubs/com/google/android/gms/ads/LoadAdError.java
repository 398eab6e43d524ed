// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError: the error every load
// callback of the stand-in receives ("No fill.").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
