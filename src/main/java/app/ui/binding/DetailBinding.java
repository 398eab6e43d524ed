/*
 * Holds the views of one screen: a root ConstraintLayout, six further ConstraintLayouts, a
 * selection button, two plain View overlays, and three nested bindings (one AdsBinding and two
 * AdLoadingBinding). The constructor only assigns fields, and getRoot() returns root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

public final class DetailBinding implements ViewBinding {
    public final AppCompatButton sateSelectionButton;
    public final AdsBinding adsSection;
    /**
     * adLoading and toolBarContent share a type, so swapping their arguments compiles and silently
     * exchanges the two nested bindings. The same holds for blankView and views.
     */
    public final AdLoadingBinding adLoading;
    public final AdLoadingBinding toolBarContent;

    public final ConstraintLayout arViewsParent;
    public final View blankView;
    public final ConstraintLayout bissKeyParent;
    public final View views;
    public final ConstraintLayout compassParent;
    public final ConstraintLayout helpParent;
    public final ConstraintLayout mapParent;
    public final ConstraintLayout root;
    public final ConstraintLayout qiblaParent;

    /**
     * Most arguments are ConstraintLayouts, and same-typed arguments
     * compile in any order.
     */
    public DetailBinding(ConstraintLayout root, ConstraintLayout arViewsParent, ConstraintLayout bissKeyParent, View blankView, ConstraintLayout compassParent, AdLoadingBinding adLoading, AdsBinding adsSection, AdLoadingBinding toolBarContent, ConstraintLayout helpParent, ConstraintLayout mapParent, ConstraintLayout qiblaParent, AppCompatButton sateSelectionButton, View views) {
        // Assignments follow the argument order, not the field declarations. Each argument is
        // stored once, with no null checks.
        this.root = root;
        this.arViewsParent = arViewsParent;
        this.bissKeyParent = bissKeyParent;
        this.blankView = blankView;
        this.compassParent = compassParent;
        this.adLoading = adLoading;
        this.adsSection = adsSection;
        this.toolBarContent = toolBarContent;
        this.helpParent = helpParent;
        this.mapParent = mapParent;
        this.qiblaParent = qiblaParent;
        this.sateSelectionButton = sateSelectionButton;
        this.views = views;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
