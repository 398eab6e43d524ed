/*
 * Static cache and binder for native ads. cachedNativeAd holds one ad for reuse.
 * populateNativeAdView copies an ad's headline, body and call to action into the layout's text
 * views and registers them with the NativeAdView.
 */
package nativeads;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

/**
 * The last native ad loaded, shown again without a new request, and the filler of the
 * custom_admob_native view.
 */
public final class NativeAdCache {
    public static NativeAd cachedNativeAd;

    private NativeAdCache() {
    }

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The layout must contain these three ids; a missing one gives null and a
        // NullPointerException below.
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        // Called last, after the asset views are registered as the ads SDK expects, so clicks on
        // them count for this ad.
        adView.setNativeAd(nativeAd);
    }
}
