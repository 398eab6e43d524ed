package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.satelliteads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import b.q.e_2;
import b.q.h;
import b.q.q;
import b.q.r;

import c.c.b.b.a.m;
import c.c.b.b.a.u.a_2;
import c.c.b.b.a.y.b.h1;
import c.c.b.b.j.a.bt;
import c.c.b.b.j.a.er;
import c.c.b.b.j.a.es;
import c.c.b.b.j.a.fr;
import c.c.b.b.j.a.gs;
import c.c.b.b.j.a.lr;
import c.c.b.b.j.a.ru;
import c.c.b.b.j.a.sl;
import c.c.b.b.j.a.su;
import c.c.b.b.j.a.vr;
import c.c.b.b.j.a.w60;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdState;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.ads.AppOpenAdCallback;

import java.util.Objects;

/**
 * Keeps at most one loaded app-open ad and shows it on the ON_START event when the screen is free.
 */
public class SatelliteAppOpenADManager implements Application.ActivityLifecycleCallbacks, h {

    private static final String LOG_TAG = "LOG_TAG";
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public Activity currentActivity;

    public final Application application;
    public static boolean isShowingAd;

    public SatelliteAppOpenADManager(Application myApplication) {
        application = myApplication;
        // Activity callbacks keep currentActivity pointing at the activity the ad is shown over.
        application.registerActivityLifecycleCallbacks(this);
        r.s.p.a(this);
    }

    @q(e_2.a_2.ON_START)
    public void onStart() {
        // A show is attempted only when no ad is showing, one is loaded and AdState.state is 0;
        // otherwise the call only loads.
        if (isShowingAd || appOpenAd == null || AdState.state != 0) {
            Log.d(LOG_TAG, "Can not show ad.");
            loadAd();
        } else {
            Log.d(LOG_TAG, "Will show ad.");
            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
            // The callback is attached before showing so it receives the show events.
            appOpenAd.a(appOpenAdCallback);
            appOpenAd.b(currentActivity);
        }
        Log.d(LOG_TAG, "onStart");
    }

    public void loadAd() {
        // A loaded ad is never replaced here, so repeated starts issue at most one request while
        // one is cached.
        if (appOpenAd != null) {
            return;
        }

        loadCallback =
                new a_2.a_3() {
                    @Override
                    public void b(Object ad) {
                        // Storing the ad is what lets the next onStart show it.
                        appOpenAd = (a_2) ad;
                    }

                    @Override
                    public void a(m loadAdError) {
                    }
                };
        ru requestData = new ru();
        requestData.d.add("YOUR_TEST_DEVICE_ID");
        su request = new su(requestData);
        Application context = application;
        a_2.a_3 callback = loadCallback;
        // Both checks throw before any loader is built if the context or unit ID is null.
        c.c.b.b.d.a_2.j(context, "Context cannot be null.");
        c.c.b.b.d.a_2.j(AD_UNIT_ID, "adUnitId cannot be null.");
        w60 adapterCreator = new w60();
        er requestConverter = er.a;
        // Builds the ad loader and hands it the request; the loaded ad arrives in loadCallback
        try {
            fr adSize = fr.N();
            es clientApi = gs.f.b;
            Objects.requireNonNull(clientApi);
            bt adLoader = (bt) new vr(clientApi, context, adSize, AD_UNIT_ID, adapterCreator).d(context, false);
            lr orientation = new lr(1);
            // With no loader the request is silently skipped and appOpenAd stays null.
            if (adLoader != null) {
                adLoader.l3(orientation);
                adLoader.I3(new sl(callback, AD_UNIT_ID));
                adLoader.i3(requestConverter.a(context, request));
            }
        } catch (RemoteException e) {
            h1.l("#007 Could not call remote method.", e);
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
        // Cleared so a destroyed activity is never used to show an ad.
        currentActivity = null;
    }

}
