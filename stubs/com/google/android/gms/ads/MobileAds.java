// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds: initialisation always
// succeeds (reported on the main thread); no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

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
    private static final class ReadyStatus implements InitializationStatus, AdapterStatus {
        @Override
        public Map<String, AdapterStatus> getAdapterStatusMap() {
            return Collections.singletonMap(MobileAds.class.getName(), this);
        }

        @Override
        public State getInitializationState() {
            return State.READY;
        }
    }
}
