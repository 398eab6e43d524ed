/*
 * Copies the ad settings out of Firebase Remote Config into NavHelper's static fields once
 * fetch-and-activate completes. The ad loaders then read unit ids and on/off switches from
 * NavHelper rather than from the config object.
 */
package admanager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valnofen.kamsatellitefinder.adsMethod.SatellitesApplicationClass;

import navigation.NavHelper;

/**
 * Reads the ad settings from Remote Config once fetch-and-activate has completed. Keys that were
 * not fetched answer the defaults, so the ads stay switched off.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final SatellitesApplicationClass application;

    public RemoteConfigCompleteListener(SatellitesApplicationClass application) {
        this.application = application;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // The task's success is not checked: on failure the config still answers its active or
        // default values, so the six fields are written every time.
        FirebaseRemoteConfig config = application.remoteConfig;
        NavHelper.splashInterstitialEnabled = config.getBoolean("splash_interstitial_enabled");
        NavHelper.splashInterstitialId = config.getString("splash_interstitial_id");
        NavHelper.nativeAdEnabled = config.getBoolean("native_ad_enabled");
        NavHelper.nativeAdUnitId = config.getString("native_ad_id");
        // The app-open and banner ids come with no enable switch of their own here.
        NavHelper.appOpenAdUnitId = config.getString("app_open_id");
        NavHelper.bannerAdUnitId = config.getString("banner_id");
    }
}
