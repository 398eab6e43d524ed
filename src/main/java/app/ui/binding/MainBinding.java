package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

public final class MainBinding implements ViewBinding {
    public final AppCompatButton buttonA;
    public final AdLoadingBinding adLoading;
    public final AdsBinding adsSection;

    public final ConstraintLayout panelA;
    public final ConstraintLayout panelD;
    public final ConstraintLayout panelB;
    public final ConstraintLayout panelE;
    public final ConstraintLayout panelC;

    public final ConstraintLayout panelF;
    public final AppCompatButton buttonB;
    public final View divider;
    public final View footer;
    public final ConstraintLayout header;
    public final ConstraintLayout root;

    /**
     * section1 is stored as header, not as a panel, and innerShadow is stored as adLoading.
     */
    public MainBinding(ConstraintLayout root, ConstraintLayout section1, View div1, ConstraintLayout section2, AppCompatButton button1, AdLoadingBinding innerShadow, AdsBinding adsSection, ConstraintLayout section3, ConstraintLayout section4, ConstraintLayout section5, ConstraintLayout section6, AppCompatButton button2, ConstraintLayout section7, View div2) {
        this.root = root;
        this.header = section1;
        this.divider = div1;
        this.panelA = section2;
        this.buttonA = button1;
        this.adLoading = innerShadow;
        this.adsSection = adsSection;

        // Panels are assigned out of order: section3 to panelB, section4 to panelF, section5 to
        // panelC, section6 to panelE, section7 to panelD. Keep this mapping when changing
        // arguments.
        this.panelB = section3;
        this.panelF = section4;
        this.panelC = section5;
        this.panelE = section6;
        this.buttonB = button2;
        this.panelD = section7;
        this.footer = div2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
