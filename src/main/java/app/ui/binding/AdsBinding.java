/*
 * Binds a ConstraintLayout root that holds an ads FrameLayout and a loader TextView. Both
 * factories look up adsHolder first, then adsLoader, through ViewBinder. They differ only in the
 * variant they store: bindAdsVariant stores 2 and bindAds stores 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import views.ViewBinder;

public final class AdsBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView adsLoader;

    public final FrameLayout adsHolder;
    /**
     * Nothing in this class branches on this tag, so its meaning rests with callers.
     */
    public final int variant;

    /**
     * variant is stored without a check. No factory here passes 1.
     */
    public AdsBinding(ConstraintLayout root, FrameLayout adsHolder, TextView adsLoader, int variant) {
        this.variant = variant;
        this.root = root;
        this.adsHolder = adsHolder;
        this.adsLoader = adsLoader;
    }

    /**
     * Get the root view of this binding.
     */
    @Override
    public View getRoot() {
        return root;
    }

    public static AdsBinding bindAdsVariant(View view) {
        // id tracks the lookup in progress so the exception names the first absent view. With
        // adsHolder missing, the message carries adsHolder's resource name; with only adsLoader
        // missing, it carries adsLoader's.
        int id = R.id.adsHolder;
        FrameLayout adsHolder = (FrameLayout) ViewBinder.findChildViewById(view, R.id.adsHolder);
        if (adsHolder != null) {
            id = R.id.adsLoader;
            TextView adsLoader = (TextView) ViewBinder.findChildViewById(view, R.id.adsLoader);
            if (adsLoader != null) {
                // The cast runs only after both children are found, so a root of another type then
                // throws ClassCastException rather than NullPointerException.
                return new AdsBinding((ConstraintLayout) view, adsHolder, adsLoader, 2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Bind the root element using the provided view.
     *
     * @return the newly bound instance.
     */
    public static AdsBinding bindAds(View rootView) {
        int id = R.id.adsHolder;
        FrameLayout adsHolder = (FrameLayout) ViewBinder.findChildViewById(rootView, R.id.adsHolder);
        if (adsHolder != null) {
            id = R.id.adsLoader;
            TextView adsLoader = (TextView) ViewBinder.findChildViewById(rootView, R.id.adsLoader);
            if (adsLoader != null) {
                return new AdsBinding((ConstraintLayout) rootView, adsHolder, adsLoader, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
