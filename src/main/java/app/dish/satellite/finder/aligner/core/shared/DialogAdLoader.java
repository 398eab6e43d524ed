/*
 * Connects the app's native-ad listener to one dialog's slot. Each screen-specific constructor
 * picks that screen's container and loading text, reading them at construction, so the dialog must
 * be bound before the loader is created. On load the ad is drawn through AdManager.showNativeAd,
 * which also makes the slot visible.
 */
package app.dish.satellite.finder.aligner.core.shared;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdManager;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdListener;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteActivity;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMainActivity;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteMapActivity;

/**
 * Native ad of a dialog (the pointing screen's info dialog, the map-type dialog, the exit dialog):
 * shows the loaded ad in the dialog's slot and hides the dialog's loading text. The slot and text
 * are the ones the screen bound just before the load.
 */
public class DialogAdLoader extends AdListener {
    public final Activity activity;
    public final FrameLayout adContainer;
    public final TextView loadingText;

    public DialogAdLoader(SatelliteActivity activity) {
        // The fields are read now; rebinding the dialog later leaves this loader pointing at the
        // old views.
        this(activity, activity.nativeAdLayout, activity.adLoadingText);
    }

    public DialogAdLoader(SatelliteMapActivity activity) {
        this(activity, activity.nativeAdContainer, activity.adLoadingText);
    }

    public DialogAdLoader(SatelliteMainActivity activity) {
        this(activity, activity.exitNativeAdFrame, activity.adLoadingText);
    }

    public DialogAdLoader(Activity activity, FrameLayout adContainer, TextView loadingText) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.loadingText = loadingText;
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        // showNativeAd clears the container, adds the filled ad view and shows the container.
        AdManager.getInstance().showNativeAd(activity, adContainer, nativeAd);
        // Only the success path changes the loading text here.
        loadingText.setVisibility(View.GONE);
    }
}
