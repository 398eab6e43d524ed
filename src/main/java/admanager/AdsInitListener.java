/*
 * Marks ad loading as allowed by setting the shared AdManager.initialized flag once the Mobile Ads
 * SDK reports that initialization has completed.
 */
package admanager;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.AdManager;

/**
 * Told when Mobile Ads has finished initializing; from then on the ad gates may load ads.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // The status argument is not inspected, so the flag is set even when some adapters did not
        // start.
        AdManager.initialized = true;
        Log.d("AdsInitListener", "Mobile Ads initialized");
    }
}
