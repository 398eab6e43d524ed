// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds: initialisation always
// succeeds (reported on the main thread); no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * Unlike the SDK, nothing is started; without a listener this only checks the context.
     */
    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new ReadyStatus()));
        }
    }

    /** The SDK reports itself ready, with no mediation adapters. */
    private static final class ReadyStatus implements InitializationStatus {
    }
}
