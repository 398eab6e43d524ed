/*
 * One Runnable type posted to a Handler by several screens. The selector fixed at construction
 * picks the branch, and the owner is cast to that branch's screen type, so a mismatched pair fails
 * with ClassCastException when run.
 */
package androidx.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;
import com.valnofen.kamsatellitefinder.adsMethod.AppOpenManager;
import com.valnofen.kamsatellitefinder.fragments.CameraFragment;
import com.valnofen.kamsatellitefinder.fragments.SpeedometerFragment;

import app.callbacks.ArViewsTask;
import app.camera.CameraSessionStarterKt;
import navigation.NavHelper;

/**
 * The screens' posted tasks, one per selector: 17 the AR view's periodic update, 18 the app-open ad load,
 * 19 the camera session start, 20 the speedometer's once-a-second refresh.
 */
public final class PostedTask implements Runnable {
    public final int selector;
    public final Object owner;

    public PostedTask(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 17: {
                ArViewsActivity activity = (ArViewsActivity) owner;
                // Ends the loop once the activity is going away; without this check the repost
                // below would keep it running after destroy.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (activity.loadingContainer != null) {
                    activity.loadingContainer.setVisibility(View.GONE);
                }
                if (activity.lastLocation != null) {
                    // Skipped until a location has arrived, but the repost still happens, so
                    // drawing begins with the first fix.
                    new ArViewsTask(activity, 3).invoke(activity.lastLocation);
                }
                // Reposts itself, so this branch runs every updateIntervalMillis until the guard
                // above stops it.
                new Handler(Looper.getMainLooper()).postDelayed(this, ArViewsActivity.updateIntervalMillis);
                return;
            }
            case 18: {
                AppOpenManager manager = (AppOpenManager) owner;
                // Requests a portrait app-open ad; the manager's load callback receives the
                // result.
                AppOpenAd.load(manager.application, NavHelper.appOpenAdUnitId, new AdRequest.Builder().build(),
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, manager.adLoadCallback);
                return;
            }
            case 19:
                CameraSessionStarterKt.launchCameraSession((CameraFragment) owner);
                return;
            // Every selector other than 17, 18 and 19 is handled as the speedometer refresh.
            default:
                ((SpeedometerFragment) owner).refreshStats();
        }
    }
}
