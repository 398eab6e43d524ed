// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError: the error every load
// callback of the stand-in receives (code 3, "No fill.").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
