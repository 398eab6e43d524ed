/*
 * Starts Firebase, Remote Config and the Mobile Ads SDK when the process is created, then creates
 * the AppOpenManager that follows activities and app foregrounding. Remote Config results reach
 * RemoteConfigCompleteListener on the main thread, and ads startup reports to AdsInitListener.
 */
package com.valnofen.kamsatellitefinder.adsMethod;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import admanager.AdsInitListener;
import admanager.RemoteConfigCompleteListener;

public final class SatellitesApplicationClass extends Application {
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onCreate() {
        super.onCreate();

        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        this.remoteConfig = firebaseRemoteConfig;

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Fetched values are served from cache for up to 3600 seconds (one hour) before another
        // fetch goes to the backend.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();

        FirebaseRemoteConfig remoteConfigForSettings = this.remoteConfig;
        if (remoteConfigForSettings != null) {
            remoteConfigForSettings.setConfigSettingsAsync(configSettings);
        }

        FirebaseRemoteConfig currentConfig = this.remoteConfig;
        if (currentConfig != null) {
            // Activation runs only if the fetch succeeds, and the listener is added for the final
            // task.
            RemoteConfigCompleteListener callbackImpl = new RemoteConfigCompleteListener(this);
            // The listener runs on the main thread whether the task succeeds or fails.
            currentConfig.fetchAndActivate().addOnCompleteListener(TaskExecutors.MAIN_THREAD, callbackImpl);
        }

        MobileAds.initialize(this, new AdsInitListener());

        // No reference is kept here; the constructor's registrations keep the manager alive for
        // the life of the process.
        new AppOpenManager(this);
    }
}
