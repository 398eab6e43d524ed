package com.valnofen.kamsatellitefinder.adsMethod;

import android.app.Application;
import android.os.RemoteException;

import androidx.emoji2.text.x_2;

import com.google.android.gms.internal.ads.hs;
import com.google.android.gms.internal.ads.lq1;
import com.google.android.gms.internal.ads.ol;
import com.google.android.gms.internal.ads.se;
import com.google.android.gms.internal.ads.vf;
import com.google.android.gms.internal.ads.we;

import java.util.ArrayList;
import java.util.HashMap;

import adlog.AdsLogger;

import admanager.AdsInitListener;
import admanager.RemoteConfigCompleteListener;

import adrequest.RequestSettings;

import adsinit.AdsPairParcel;
import adsinit.FlagRegistry;
import adsinit.InitListenerProxy;
import adsinit.InitRunnable;
import adsinit.MobileAdsInitializer;
import adsinit.SettingsManager;

import appcore.CoreApp;

import configfetch.ConfigMetadata;
import configfetch.FetchHandler;

import continuation.TaskContinuation;

import directexec.InlineExecutor;

import executors.DefaultExecutor;

import fetchtask.FetchContinuation;

import remoteconfig.ActivateContinuation;
import remoteconfig.ConfigSettingsBuilder;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;

import settingsinit.SettingsInitializer;

import taskapi.BaseTask;
import taskapi.CompleteListenerEntry;
import taskapi.TaskExecutorsHolder;
import taskapi.TaskImpl;

import tasks.SettingsCallable;

/**
 * Starts Remote Config settings and a fetch-and-activate, then mobile ads initialization, then the
 * app-open manager.
 */
public final class SatellitesApplicationClass extends Application {
    public RemoteConfig remoteConfig;

    @Override
    public final void onCreate() {
        super.onCreate();

        CoreApp.initialize(this);
        CoreApp coreApp = CoreApp.getInstance();
        coreApp.ensureActive();
        // CoreApp must be initialized and active before its components can be looked up.
        RemoteConfig firebaseRemoteConfig = ((RemoteConfigProvider) coreApp.components.get(RemoteConfigProvider.class)).getDefault();
        this.remoteConfig = firebaseRemoteConfig;

        ConfigSettingsBuilder settingsBuilder = new ConfigSettingsBuilder();
        SettingsInitializer.INSTANCE.invoke(settingsBuilder);
        x_2 configSettings = new x_2(settingsBuilder);

        // The settings are applied on the config's own executor and skipped if no config instance
        // was obtained.
        RemoteConfig remoteConfigForSettings = this.remoteConfig;
        if (remoteConfigForSettings != null) {
            lq1.d(new SettingsCallable(remoteConfigForSettings, 2, configSettings), remoteConfigForSettings.executor);
        }

        RemoteConfig currentConfig = this.remoteConfig;
        if (currentConfig != null) {
            FetchHandler fetchHandler = currentConfig.fetchHandler;
            ConfigMetadata metadata = fetchHandler.metadata;
            long defaultInterval = FetchHandler.defaultMinimumFetchInterval;
            // A stored minimum fetch interval takes precedence over the default.
            long fetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
            // Copied, so adding the fetch-type header leaves fetchHandler.customHeaders unchanged.
            HashMap headers = new HashMap<>(fetchHandler.customHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            BaseTask cachedTask = fetchHandler.configStorage.get();
            FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, fetchInterval, headers);
            // The fetch is chained after the cached config load. Activation runs only if the fetch
            // succeeds, and the listener is added for the final task.
            TaskImpl fetchTask = cachedTask.continueWithTask(fetchHandler.executor, fetchContinuation)
                    .onSuccessTask(InlineExecutor.INSTANCE, new TaskContinuation(28));
            ActivateContinuation activateContinuation = new ActivateContinuation(currentConfig);
            TaskImpl task = fetchTask.onSuccessTask(currentConfig.executor, activateContinuation);

            RemoteConfigCompleteListener callbackImpl = new RemoteConfigCompleteListener(this);
            DefaultExecutor listenerExecutor = TaskExecutorsHolder.DEFAULT;
            CompleteListenerEntry listenerEntry = new CompleteListenerEntry(listenerExecutor, callbackImpl);
            task.listenerQueue.add(listenerEntry);
            task.flushIfComplete();
        }

        AdsInitListener requestConfiguration = new AdsInitListener();

        MobileAdsInitializer mobileSettingsManager = MobileAdsInitializer.getInstance();

        // The setting-manager work runs after the first lock is released, and only for the call that starts initialization
        boolean startInitialization = false;
        // Under the lock there are three cases. While initialization is running, the listener is
        // only queued. Once it is done, only the status is read and this listener is never added.
        // Otherwise this call claims initialization.
        synchronized (mobileSettingsManager.lock) {
            if (mobileSettingsManager.initializing) {
                ((ArrayList) mobileSettingsManager.listeners).add(requestConfiguration);
            } else {
                if (mobileSettingsManager.initialized) {
                    mobileSettingsManager.getInitializationStatus();
                } else {
                    mobileSettingsManager.initializing = true;

                    // Add the listener to the list.
                    ((ArrayList) mobileSettingsManager.listeners).add(requestConfiguration);
                    startInitialization = true;
                }
            }
        }

        if (startInitialization) {
            synchronized (mobileSettingsManager.settingManagerLock) {
                try {
                    mobileSettingsManager.prepareManager(this);
                    ((SettingsManager) mobileSettingsManager.settingsManager).setInitListener(new InitListenerProxy(mobileSettingsManager));
                    ((SettingsManager) mobileSettingsManager.settingsManager).setAdapterCreator(new ol());
                    Object configuration = mobileSettingsManager.requestConfig;
                    // The parcel is sent only when at least one of the two tags differs from -1.
                    if (((RequestSettings) configuration).childDirectedTag != -1 || ((RequestSettings) configuration).underAgeTag != -1) {
                        RequestSettings settings = (RequestSettings) configuration;
                        try {
                            ((SettingsManager) mobileSettingsManager.settingsManager).setRequestConfigurationParcel(new AdsPairParcel(settings));
                        } catch (RemoteException e) {
                            // A failure here is logged and initialization still goes on.
                            AdsLogger.logWarning("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    // A failed prepare is logged, and the thread choice below still runs.
                    AdsLogger.logError("MobileAdsSettingManager initialization failed", e);
                }
                we.a(this);
                se backgroundInitFlag = we.p9;
                // The first matching flag pair picks the executor. With neither, initialization
                // runs on this thread, the main thread during Application.onCreate.
                if ((Boolean) vf.a.k() && (Boolean) FlagRegistry.instance.flags.get(backgroundInitFlag)) {
                    AdsLogger.log("Initializing on bg thread");
                    hs.a.execute(new InitRunnable(mobileSettingsManager, this, 0));
                } else if ((Boolean) vf.b.k() && (Boolean) FlagRegistry.instance.flags.get(backgroundInitFlag)) {
                    hs.b.execute(new InitRunnable(mobileSettingsManager, this, 1));
                } else {
                    AdsLogger.log("Initializing on calling thread");
                    mobileSettingsManager.initializeOnCallingThread(this);
                }
            }
        }

        // The constructor registers the instance for lifecycle callbacks, so no reference needs to
        // be kept.
        new AppOpenManager(this);
    }
}
