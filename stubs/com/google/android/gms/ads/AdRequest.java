// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest: a request that the
// stand-in never fills (every load answers ERROR_CODE_NO_FILL).
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    // Public here (protected in the SDK) for callers that build the request from its builder.
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
