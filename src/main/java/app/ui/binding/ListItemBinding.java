package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * View binding that includes an AdsBinding and an AdLoadingBinding
 */
public final class ListItemBinding implements ViewBinding {
    public final AdsBinding adsBinding;
    public final TextView subtitleText;
    public final TextView titleText;

    public final ImageView icon;
    public final AdLoadingBinding adLoading;
    public final ConstraintLayout root;

    /**
     * titleText is the second argument and subtitleText the last. Swapping the two TextViews still
     * compiles but binds the wrong views.
     */
    public ListItemBinding(ConstraintLayout root, TextView titleText, AdsBinding adsBinding, AdLoadingBinding adLoadingBinding, ImageView imageView, TextView textView) {
        this.root = root;
        this.titleText = titleText;
        this.adsBinding = adsBinding;
        this.adLoading = adLoadingBinding;
        this.icon = imageView;
        this.subtitleText = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
