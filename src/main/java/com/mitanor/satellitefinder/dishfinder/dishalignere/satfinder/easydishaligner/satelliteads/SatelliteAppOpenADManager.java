/*
 * Shows an app-open ad whenever the app process comes to the foreground, and otherwise keeps one
 * loaded. It registers itself both for activity callbacks, which track the activity to show the ad
 * in, and as a ProcessLifecycleOwner observer. On each process ON_START it shows the cached ad if
 * one is loaded, the static isShowingAd is false and AdState.state is 0; otherwise it calls
 * loadAd. loadAd returns without a request while an ad is cached, and its callback stores a newly
 * loaded ad for the next start.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.satelliteads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdState;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.ads.AppOpenAdCallback;

import java.util.Objects;

public class SatelliteAppOpenADManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "LOG_TAG";
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;

    public final Application application;
    /**
     * The flag is static, so every instance shares it; this class only reads it, in onStart.
     */
    public static boolean isShowingAd;

    public SatelliteAppOpenADManager(Application myApplication) {
        application = myApplication;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole moves to the foreground, not
     * each time an activity starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // If any condition fails, loadAd runs instead. When an ad is already cached, for example
        // while one is showing, loadAd returns at once.
        if (isShowingAd || appOpenAd == null || AdState.state != 0) {
            Log.d(LOG_TAG, "Can not show ad.");
            loadAd();
        } else {
            Log.d(LOG_TAG, "Will show ad.");
            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
            appOpenAd.setFullScreenContentCallback(appOpenAdCallback);
            // The ad is shown in the activity most recently recorded by onActivityStarted or
            // onActivityResumed.
            appOpenAd.show(currentActivity);
        }
        Log.d(LOG_TAG, "onStart");
    }

    public void loadAd() {
        // A cached ad blocks a second request, so at most one ad is held at a time.
        if (appOpenAd != null) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The loaded ad is only stored here; it is shown on the next process
                        // ON_START.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // Each check throws a NullPointerException with its message if the value is null.
        Objects.requireNonNull(application, "Context cannot be null.");
        Objects.requireNonNull(AD_UNIT_ID, "adUnitId cannot be null.");
        // Portrait app-open request; the loaded ad arrives in loadCallback
        AppOpenAd.load(application, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so the field follows whichever activity is
        // in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying any activity clears the field; the next start or resume sets it again.
        currentActivity = null;
    }

}
