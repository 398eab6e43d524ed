/*
 * Starts the Mobile Ads SDK when the app process starts, then creates the app-open ad manager.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.satelliteads;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SatelliteApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
         // No reference is kept here; the constructor registers the manager with the application
         // and the process lifecycle, and those registrations keep it in use.
         new SatelliteAppOpenADManager(this);
    }
}
