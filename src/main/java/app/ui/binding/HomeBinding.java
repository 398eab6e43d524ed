package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * The compass menu: four compass tiles in their layout, the native ad frame, the blank and views
 * overlays, one AdsBinding and two AdLoadingBinding instances. getRoot() returns root.
 */
public final class HomeBinding implements ViewBinding {
    public final AdsBinding adsSection;
    public final AdLoadingBinding adLoading;
    public final AdLoadingBinding toolBarContent;

    public final ConstraintLayout defaultCompassParent;

    public final ConstraintLayout mapCompassParent;
    public final ConstraintLayout digitalCompassParent;
    public final ConstraintLayout homeNativeAd;
    public final ConstraintLayout cameraCompassParent;
    public final ConstraintLayout compassTiles;
    public final ConstraintLayout root;
    public final View blankView;
    public final View views;

    /**
     * Argument order is not field order. Three compass tiles come before the nested bindings, and
     * the map compass tile, ad frame and tiles layout after them.
     */
    public HomeBinding(ConstraintLayout root, View blankView, ConstraintLayout defaultCompassParent, ConstraintLayout digitalCompassParent, ConstraintLayout cameraCompassParent, AdLoadingBinding adLoading, AdsBinding adsSection, AdLoadingBinding toolBarContent, ConstraintLayout mapCompassParent, ConstraintLayout homeNativeAd, ConstraintLayout compassTiles, View views) {
        this.root = root;
        this.blankView = blankView;
        this.defaultCompassParent = defaultCompassParent;
        this.digitalCompassParent = digitalCompassParent;
        this.cameraCompassParent = cameraCompassParent;
        this.adLoading = adLoading;
        this.adsSection = adsSection;
        this.toolBarContent = toolBarContent;
        this.mapCompassParent = mapCompassParent;
        this.homeNativeAd = homeNativeAd;
        this.compassTiles = compassTiles;
        this.views = views;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
