package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * Screen with six panels, a header and footer view, one AdsBinding and two separate
 * AdLoadingBinding instances. getRoot() returns root.
 */
public final class HomeBinding implements ViewBinding {
    public final AdsBinding adsSection;
    public final AdLoadingBinding adLoading;
    public final AdLoadingBinding secondAdLoading;

    public final ConstraintLayout panelA;

    public final ConstraintLayout panelD;
    public final ConstraintLayout panelB;
    public final ConstraintLayout panelE;
    public final ConstraintLayout panelC;
    public final ConstraintLayout panelF;
    public final ConstraintLayout root;
    public final View header;
    public final View footer;

    /**
     * Argument order is not field order. Panels A to C come before the nested bindings, and panels
     * D to F after them.
     */
    public HomeBinding(ConstraintLayout root, View header, ConstraintLayout panelA, ConstraintLayout panelB, ConstraintLayout panelC, AdLoadingBinding adLoading, AdsBinding adsSection, AdLoadingBinding secondAdLoading, ConstraintLayout panelD, ConstraintLayout panelE, ConstraintLayout panelF, View footer) {
        this.root = root;
        this.header = header;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.adLoading = adLoading;
        this.adsSection = adsSection;
        this.secondAdLoading = secondAdLoading;
        this.panelD = panelD;
        this.panelE = panelE;
        this.panelF = panelF;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
