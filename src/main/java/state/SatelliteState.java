/*
 * Both methods hand the activity and the slot to AdManager.loadBanner, which fills the slot. They
 * do the same work, so either one can be called.
 */
package state;

import android.app.Activity;
import android.view.View;

import ads.AdManager;

/** A screen's banner helper: puts a banner into the screen's banner slot (hidden while none has loaded). */
public final class SatelliteState {
    public void showBanner(Activity activity, View slot) {
        AdManager.loadBanner(activity, slot);
    }

    public void attachBanner(Activity activity, View slot) {
        AdManager.loadBanner(activity, slot);
    }
}
