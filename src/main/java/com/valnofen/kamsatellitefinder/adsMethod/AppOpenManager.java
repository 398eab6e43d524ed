/*
 * Tracks the foreground activity and tries to show an app-open ad each time the whole process
 * comes to the foreground. The constructor registers the instance for both per-activity callbacks
 * and the process lifecycle, so the process ON_START runs showAdIfAvailable. That method either
 * requests a load or attaches an AdLifecycleCallback and shows the held appOpenAd on
 * currentActivity. The static isShowingAd flag is shared by all instances and blocks a second
 * show.
 */
package com.valnofen.kamsatellitefinder.adsMethod;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;
import com.valnofen.kamsatellitefinder.activities.SplashActivity;

import app.callbacks.AdLifecycleCallback;

import ads.AdManager;
import admanager.AppOpenAdLoadCallback;

public class AppOpenManager implements  Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * While true, showAdIfAvailable goes to loadAd instead of showing.
     */
    public static boolean isShowingAd = false;
    public AppOpenAdLoadCallback adLoadCallback;

    public AppOpenAd appOpenAd = null;

    public final Application application;
    /**
     * Set on each start and resume and set to null when any activity is destroyed, so it can be
     * null; in that case loadAd posts nothing.
     */
    public Activity currentActivity;



    public AppOpenManager(Application application) {
        this.application = application;
        // Both registrations keep a reference to this object, so the instance stays alive even if
        // its creator keeps none.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    public final void loadAd() {
        // No new request is made while an ad is already held.
        if (isAdAvailable()) return;

        adLoadCallback = new AppOpenAdLoadCallback(this);

        if (currentActivity != null) {
            currentActivity.runOnUiThread(new androidx.activity.PostedTask(18, this));
        }
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public final void showAdIfAvailable() {
        if(AdManager.adsDisabled)
            return;


            if (isShowingAd || !isAdAvailable()) {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
                return;
            }

            Log.d("AppOpenManager", "Will show ad.");

            // Set the content callback before showing
            appOpenAd.setFullScreenContentCallback(new AdLifecycleCallback(1, this));



        // A held ad is not shown over SplashActivity or ArViewsActivity; it stays held, although
        // its content callback has already been replaced above.
        if (currentActivity instanceof SplashActivity) {
            Log.d("Logger", "showAdIfAvailable: splash activity");
        }
        else if (!(currentActivity instanceof ArViewsActivity)) {
            appOpenAd.show(currentActivity);
        }

        }


    // ActivityLifecycleCallbacks

    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override public final void onActivityStarted(Activity activity) { currentActivity = activity; }
    @Override public final void onActivityResumed(Activity activity) { currentActivity = activity; }

    @Override public final void onActivityPaused(Activity activity) {}
    @Override public final void onActivityStopped(Activity activity) {}
    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * Fires on the process-wide ON_START, that is when the app comes to the foreground, not on
     * every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("Logger", "onStart:show called ");
    }
}
