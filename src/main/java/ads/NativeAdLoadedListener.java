/*
 * Failure listener for a native-ad slot: a failed load hides the holder so no empty frame is left,
 * and nothing else is handled here.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener with a selector for a native-ad slot. Selector 0 (the home screen): when no ad
 * can be had, the slot is hidden.
 */
public final class NativeAdLoadedListener extends AdListener {
    public final FrameLayout adsHolder;
    public final int selector;

    public NativeAdLoadedListener(FrameLayout adsHolder, int selector) {
        this.adsHolder = adsHolder;
        this.selector = selector;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // GONE takes the holder out of the layout, so the surrounding views close the gap.
        adsHolder.setVisibility(View.GONE);
    }
}
