/*
 * Holds the views of one screen: a root ConstraintLayout, seven further ConstraintLayouts, drawer
 * and search buttons, two plain View overlays, and nested AdLoadingBinding and AdsBinding
 * instances. All are stored as passed, without checks, and getRoot() returns root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

public final class MainBinding implements ViewBinding {
    /**
     * drawerIcon and searchButton are both AppCompatButton and sit fifth and twelfth in the
     * constructor, so swapping them compiles and binds each to the other's view.
     */
    public final AppCompatButton drawerIcon;
    public final AdLoadingBinding adLoading;
    public final AdsBinding adsSection;

    public final ConstraintLayout compassParent;
    public final ConstraintLayout speedometerParent;
    public final ConstraintLayout levelMeterParent;
    public final ConstraintLayout satellitesParent;
    public final ConstraintLayout qiblaParent;

    public final ConstraintLayout liveLocationParent;
    public final AppCompatButton searchButton;
    public final View blankView;
    public final View views;
    public final ConstraintLayout arViewsParent;
    public final ConstraintLayout root;

    /**
     * The home screen's drawer content: the tool tiles, the drawer and search buttons and the ad views.
     */
    public MainBinding(ConstraintLayout root, ConstraintLayout arViewsParent, View blankView, ConstraintLayout compassParent, AppCompatButton drawerIcon, AdLoadingBinding adLoading, AdsBinding adsSection, ConstraintLayout levelMeterParent, ConstraintLayout liveLocationParent, ConstraintLayout qiblaParent, ConstraintLayout satellitesParent, AppCompatButton searchButton, ConstraintLayout speedometerParent, View views) {
        this.root = root;
        this.arViewsParent = arViewsParent;
        this.blankView = blankView;
        this.compassParent = compassParent;
        this.drawerIcon = drawerIcon;
        this.adLoading = adLoading;
        this.adsSection = adsSection;

        // From levelMeterParent through views, the arguments run in alphabetical order by name. A
        // misordered pair among the five ConstraintLayouts in that run still compiles.
        this.levelMeterParent = levelMeterParent;
        this.liveLocationParent = liveLocationParent;
        this.qiblaParent = qiblaParent;
        this.satellitesParent = satellitesParent;
        this.searchButton = searchButton;
        this.speedometerParent = speedometerParent;
        this.views = views;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
