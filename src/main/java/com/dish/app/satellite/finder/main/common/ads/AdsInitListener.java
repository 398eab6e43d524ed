/*
 * Stateless listener passed to the ad SDK's initialisation. One shared INSTANCE serves all
 * callers, and the private constructor stops other instances from being made.
 */
package com.dish.app.satellite.finder.main.common.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Logs the end of the ad SDK's initialisation. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    private AdsInitListener() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Logged at debug level under the tag AdsInitListener.
        Log.d("AdsInitListener", "ads initialised");
    }
}
