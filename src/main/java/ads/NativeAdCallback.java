/*
 * Connects a native ad load to one screen's slot: the holder and loading text are bound at
 * construction, and the single callback both caches the ad for reuse and renders it.
 */
package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import nativeads.NativeAdCache;

/**
 * Shows a loaded native ad in a slot: keeps it in NativeAdCache for the next screen, fills the
 * custom_admob_native view, shows the holder and hides the loading text.
 */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final FrameLayout adsHolder;
    public final TextView adsLoader;

    public NativeAdCallback(Context context, FrameLayout adsHolder, TextView adsLoader) {
        this.context = context;
        this.adsHolder = adsHolder;
        this.adsLoader = adsLoader;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Overwrites the shared cached ad, so the most recent load wins.
        NativeAdCache.cachedNativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.custom_admob_native, null);
        NativeAdCache.populateNativeAdView(nativeAd, adView);
        // The holder is shown and the loading text removed in the same step, so the two never
        // appear together.
        adsHolder.setVisibility(View.VISIBLE);
        adsLoader.setVisibility(View.GONE);
        // Clearing first leaves one ad view in the holder if the callback fires again.
        adsHolder.removeAllViews();
        adsHolder.addView(adView);
    }
}
