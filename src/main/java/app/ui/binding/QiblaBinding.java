/*
 * Holds the Qibla screen's views: the needle image, the angle and location texts, and two nested
 * bindings, adsBinding and toolBarContent. Fields are set once in the constructor, and getRoot
 * returns the ConstraintLayout that the screen attaches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * View binding that includes an AdsBinding and an AdLoadingBinding
 */
public final class QiblaBinding implements ViewBinding {
    public final AdsBinding adsBinding;
    public final TextView yourLocation;
    public final TextView angleText;

    public final ImageView qiblaNeedle;
    public final AdLoadingBinding toolBarContent;
    public final ConstraintLayout root;

    /**
     * angleText is the second argument and yourLocation the last. Swapping the two TextViews still
     * compiles but binds the wrong views.
     */
    public QiblaBinding(ConstraintLayout root, TextView angleText, AdsBinding adsBinding, AdLoadingBinding toolBarContent, ImageView qiblaNeedle, TextView yourLocation) {
        // All six fields are assigned straight from the arguments with no null checks, so a null
        // argument reaches callers as a null field.
        this.root = root;
        this.angleText = angleText;
        this.adsBinding = adsBinding;
        this.toolBarContent = toolBarContent;
        this.qiblaNeedle = qiblaNeedle;
        this.yourLocation = yourLocation;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
