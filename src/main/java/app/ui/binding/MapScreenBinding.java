/*
 * Holds a map screen's views: a root ConstraintLayout, a MapView, a banner FrameLayout, an azimuth
 * TextView, two RelativeLayouts, two ImageViews, six AppCompatButtons and a nested
 * AdLoadingBinding. The constructor assigns each argument once, in argument order and with no
 * checks, and getRoot() returns root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;
import com.google.android.gms.maps.MapView;

/**
 * Map screen with two RelativeLayout bars, six buttons, two images and a nested AdLoadingBinding.
 * getRoot() returns root.
 */
public final class MapScreenBinding implements ViewBinding {
    public final AppCompatButton azimuthButton;

    public final AppCompatButton detailsButton;
    public final AppCompatButton lnbSkewButton;
    public final AdLoadingBinding toolBarContent;

    public final AppCompatButton elevationButton;

    public final AppCompatButton setByMapButton;
    public final AppCompatButton selectionButton;
    public final ConstraintLayout root;
    public final FrameLayout bottomBannerAds;
    public final ImageView arrowImage;

    /**
     * satelliteLayout and rotateLayout are both RelativeLayout and are adjacent constructor
     * arguments, so reversing them compiles and exchanges the two bars.
     */
    public final RelativeLayout satelliteLayout;

    public final MapView mapView;
    /**
     * satelliteIcon is passed between azimuthButton and detailsButton, away from arrowImage. Its
     * ImageView type keeps it out of a button's slot, but swapping it with arrowImage compiles.
     */
    public final ImageView satelliteIcon;
    public final TextView compassAzimuth;
    public final RelativeLayout rotateLayout;

    /**
     * Arguments follow the order of the views' ids, ending with
     * selectionButton. Many arguments share a type, so a misordered call still compiles.
     */
    public MapScreenBinding(ConstraintLayout root, ImageView arrowImage, FrameLayout bottomBannerAds, TextView compassAzimuth, AdLoadingBinding toolBarContent, MapView mapView, RelativeLayout rotateLayout, RelativeLayout satelliteLayout, AppCompatButton azimuthButton, ImageView satelliteIcon, AppCompatButton detailsButton, AppCompatButton elevationButton, AppCompatButton lnbSkewButton, AppCompatButton setByMapButton, AppCompatButton selectionButton) {
        this.root = root;
        this.arrowImage = arrowImage;
        this.bottomBannerAds = bottomBannerAds;
        this.compassAzimuth = compassAzimuth;
        this.toolBarContent = toolBarContent;
        this.mapView = mapView;
        this.rotateLayout = rotateLayout;
        this.satelliteLayout = satelliteLayout;
        // The five buttons after satelliteIcon are consecutive AppCompatButton arguments, so any
        // reordering among them binds the wrong buttons without a compile error.
        this.azimuthButton = azimuthButton;
        this.satelliteIcon = satelliteIcon;
        this.detailsButton = detailsButton;
        this.elevationButton = elevationButton;
        this.lnbSkewButton = lnbSkewButton;
        this.setByMapButton = setByMapButton;
        this.selectionButton = selectionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
