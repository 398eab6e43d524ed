/*
 * Holds the satellite details sheet's views, so the sheet can fill in its azimuth, direction,
 * elevation and LNB skew sub-headings and wire up its buttons. The constructor copies each
 * argument into a public final field, and getRoot returns root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * View binding of satellites_detial_sheet, the satellite details sheet. The button at its top
 * (sateSelectionButton) shows the satellite's name, so it is kept as satelliteName; the root is
 * kept twice, as root and as sheetLayout.
 */
public final class SatDetailSheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView azimuthSubHeading;
    public final TextView directionSubHeading;
    public final TextView elevationSubHeading;
    public final AppCompatButton getItButton;
    public final FrameLayout homeNativeAd;
    public final TextView lnbSkewSubHeading;
    public final AppCompatButton satelliteName;
    public final ConstraintLayout sheetLayout;
    public final View topView;
    public final View views;

    /**
     * Several arguments share a type: four TextViews, two AppCompatButtons, two ConstraintLayouts
     * and two plain Views. Arguments swapped within one group still compile but bind the wrong
     * view, so follow the parameter order exactly.
     */
    public SatDetailSheetBinding(ConstraintLayout root, TextView azimuthSubHeading, TextView directionSubHeading,
            TextView elevationSubHeading, AppCompatButton getItButton, FrameLayout homeNativeAd, TextView lnbSkewSubHeading,
            AppCompatButton sateSelectionButton, ConstraintLayout sheetLayout, View topView, View views) {
        this.root = root;
        this.azimuthSubHeading = azimuthSubHeading;
        this.directionSubHeading = directionSubHeading;
        this.elevationSubHeading = elevationSubHeading;
        this.getItButton = getItButton;
        this.homeNativeAd = homeNativeAd;
        this.lnbSkewSubHeading = lnbSkewSubHeading;
        this.satelliteName = sateSelectionButton;
        this.sheetLayout = sheetLayout;
        // topView and views are kept as plain View, so without a cast only View methods, such as
        // setting visibility, are available on them.
        this.topView = topView;
        this.views = views;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
