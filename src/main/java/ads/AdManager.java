/*
 * Holds ad state in static fields so every screen shares one interstitial and one set of flags.
 * The interstitial gate runs from showAd through Callbacks to a SelectionListener: showAd stores
 * the pending id, shows the ad with Callbacks attached, and Callbacks forwards the id once the ad
 * closes or fails to show, then preloads the next one. Slot loaders hide the container first and
 * reveal it only from the ad's load callback. The instance methods are thin wrappers over the same
 * static paths.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import nativeads.NativeAdCache;
import navigation.NavHelper;

/**
 * The app's one ad facade: banners and native ads into the screens' ad slots (a slot with no ad is hidden),
 * and the interstitial gate that shows the loaded interstitial before a screen goes on (SelectionListener).
 */
public final class AdManager {
    /**
     * Eager singleton; the instance holds no state of its own, since every field is static.
     */
    public static final AdManager INSTANCE = new AdManager();

    /** The loaded interstitial, null while none is loaded. */
    public static InterstitialAd interstitialAd;
    /** True while interstitialAd holds a loaded ad. */
    public static boolean adLoaded;
    /**
     * Set to true by AdsInitListener once the SDK has started.
     */
    public static boolean initialized;
    /** True while the interstitial is on screen. */
    public static boolean adShowing;
    /**
     * While true, loadInterstitial and loadNative return before requesting, and hiddenSlot hides
     * slots without handing them back.
     */
    public static boolean adsDisabled;
    /**
     * Set when showAd hands a loaded ad to the screen.
     */
    public static boolean adInProgress;
    public static boolean adTurn;
    public static boolean firstClickHandled;
    public static boolean actionStarted;
    public static boolean actionFinished;
    public static boolean actionToggle;
    /**
     * One shared callback object, so only one pending choice (id, listener, context) exists at a
     * time; a second showAd before the first ad closes replaces the pending id.
     */
    public static final Callbacks callbacks = new Callbacks();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Stores a loaded interstitial (or null once it is used up), keeping adLoaded in step. */
    public static void setInterstitialAd(InterstitialAd ad) {
        // Both fields change together, so adLoaded is true exactly while a non-null ad is stored.
        interstitialAd = ad;
        adLoaded = ad != null;
    }

    private static void setShowing(boolean showing) {
        adShowing = showing;
    }

    /** Loads the interstitial of the gate unless one is loaded already. */
    public static void loadInterstitial(Context context) {
        // No request while ads are off, while an ad is already held (a second load would overwrite
        // it), or without a context. A call made while a request is still pending is not blocked,
        // because interstitialAd stays null until onAdLoaded.
        if (adsDisabled || interstitialAd != null || context == null) {
            return;
        }
        // The unit id is the one RemoteConfigCompleteListener copied into NavHelper.
        InterstitialAd.load(context, NavHelper.splashInterstitialId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        setInterstitialAd(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load stores null, so the next loadInterstitial call requests
                        // again.
                        setInterstitialAd(null);
                    }
                });
    }

    /** Shows the loaded interstitial, then hands id to callbacks.listener.onSatelliteChosen; without one it hands it on at once. */
    public void showAd(Activity activity, int id) {
        // The id and the application context are stored before either branch, because select and
        // the dismissal callback read them later from the shared Callbacks; the application
        // context does not tie the stored reference to this activity's lifetime.
        callbacks.id = id;
        callbacks.context = activity.getApplicationContext();
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            // With no ad loaded, the listener gets the id at once with afterAd false, so the
            // choice does not wait on an ad.
            callbacks.select(false);
            return;
        }
        adInProgress = true;
        // Attached before show so that dismissal and show failure reach Callbacks.
        ad.setFullScreenContentCallback(callbacks);
        ad.show(activity);
    }

    /** The interstitial's screen callback: once it is closed (or fails to show) the pending choice goes on. */
    public static final class Callbacks extends FullScreenContentCallback {
        /**
         * Set by the screen before it calls showAd; while null, select does nothing and the choice
         * is dropped.
         */
        public SelectionListener listener;
        /**
         * Stays -1 until the first showAd.
         */
        public int id = -1;
        Context context;

        void select(boolean afterAd) {
            if (listener != null) {
                listener.onSatelliteChosen(id, afterAd);
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            setShowing(true);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            setShowing(false);
            // A shown interstitial cannot be shown again, so it is dropped before the choice goes
            // on; a fresh one is then requested with the stored application context.
            setInterstitialAd(null);
            select(true);
            loadInterstitial(context);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            setShowing(false);
            setInterstitialAd(null);
            // Unlike dismissal, no replacement is requested here; the next loadInterstitial call
            // does that.
            select(false);
        }
    }

    // ---- ad slots (a static helper for the program's screens, instance names for the other version's) ----

    /** The slot hidden until its ad loads; null when it is no container or ads are off. */
    private static ViewGroup hiddenSlot(View slot) {
        // A slot that is not a container is left untouched, not even hidden.
        if (!(slot instanceof ViewGroup)) {
            return null;
        }
        // Hidden in every case, including when ads are off, so a slot without an ad shows no empty
        // frame.
        slot.setVisibility(View.GONE);
        return adsDisabled ? null : (ViewGroup) slot;
    }

    /** A banner into the slot; the slot is hidden while no banner has loaded. */
    public static void loadBanner(Context context, View slot) {
        final ViewGroup container = hiddenSlot(slot);
        if (container == null) {
            return;
        }
        // A new AdView on every call; removeAllViews below drops any banner an earlier call put
        // into the slot.
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(NavHelper.bannerAdUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** A native ad into the slot; the slot is hidden while none has loaded. */
    public static void loadNativeAd(final Context context, View slot) {
        final ViewGroup container = hiddenSlot(slot);
        if (container == null) {
            return;
        }
        loadNativeInto(context, new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // Rendering runs only from the load callback, so the slot becomes visible only
                // once an ad exists.
                showNativeIn(context, container, ad);
            }
        });
    }

    private static void loadNativeInto(Context context, NativeAd.OnNativeAdLoadedListener onLoaded) {
        new AdLoader.Builder(context, NavHelper.nativeAdUnitId)
                .forNativeAd(onLoaded)
                .withAdListener(new AdListener() {
                    // A failed load does nothing here, so a slot hidden by hiddenSlot stays
                    // hidden.
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private static void showNativeIn(Context context, ViewGroup container, NativeAd ad) {
        // Inflated without a parent, so the layout root's own params are dropped and the
        // container's defaults apply on addView.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.custom_admob_native, null);
        // Fills the ad view's asset views from the loaded ad.
        NativeAdCache.populateNativeAdView(ad, adView);
        // Clearing first keeps a single ad view in the container when a slot is loaded again.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    public void loadBannerAd(Activity activity, FrameLayout container) {
        loadBanner(activity, container);
    }

    /** Loads a native ad and hands it to the listener (nothing is called when none loads). */
    public void loadNative(Activity activity,
            final com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdListener listener) {
        // With ads off the listener is never called, just as when a load fails.
        if (adsDisabled) {
            return;
        }
        loadNativeInto(activity, new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void loadNativeAd(Activity activity,
            com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdListener listener) {
        loadNative(activity, listener);
    }

    public void loadAd(Activity activity,
            com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdListener listener) {
        loadNative(activity, listener);
    }

    public void showNative(Activity activity, FrameLayout container, NativeAd ad) {
        showNativeIn(activity, container, ad);
    }

    public void showNativeAd(Activity activity, FrameLayout container, NativeAd ad) {
        showNativeIn(activity, container, ad);
    }

    /** Shows the loaded interstitial (if any), then loads the next one. */
    public void showInterstitial(Activity activity) {
        // Unlike showAd, this path attaches no screen callback and does not touch adShowing.
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            loadInterstitial(activity);
            return;
        }
        // Cleared before show, so the same ad is never shown twice.
        setInterstitialAd(null);
        ad.show(activity);
        // Since interstitialAd is now null, the next request starts at once while the current ad
        // is still on screen.
        loadInterstitial(activity);
    }

    public void showInterstitialAd(Activity activity) {
        showInterstitial(activity);
    }

    public void showBackAd(Activity activity) {
        showInterstitial(activity);
    }
}
