package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

public final class DetailBinding implements ViewBinding {
    public final AppCompatButton actionButton;
    public final AdsBinding adsSection;
    public final AdLoadingBinding adLoading;
    public final AdLoadingBinding secondAdLoading;

    public final ConstraintLayout section1;
    public final View divider;
    public final ConstraintLayout section2;
    public final View footer;
    public final ConstraintLayout section3;
    public final ConstraintLayout section4;
    public final ConstraintLayout section5;
    public final ConstraintLayout root;
    public final ConstraintLayout section6;

    /**
     * rayA and rayB become section1 and section2, view becomes divider, and rayC becomes section3.
     * rayD to rayF become section4 to section6, and view2 becomes footer. Same-typed arguments
     * compile in any order.
     */
    public DetailBinding(ConstraintLayout root, ConstraintLayout rayA, ConstraintLayout rayB, View view, ConstraintLayout rayC, AdLoadingBinding binding, AdsBinding adsBinding, AdLoadingBinding secondAdLoading2, ConstraintLayout rayD, ConstraintLayout rayE, ConstraintLayout rayF, AppCompatButton button, View view2) {
        this.root = root;
        this.section1 = rayA;
        this.section2 = rayB;
        this.divider = view;
        this.section3 = rayC;
        this.adLoading = binding;
        this.adsSection = adsBinding;
        this.secondAdLoading = secondAdLoading2;
        this.section4 = rayD;
        this.section5 = rayE;
        this.section6 = rayF;
        this.actionButton = button;
        this.footer = view2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
