// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest: a request that the
// stand-in never fills (every load answers no fill).
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
