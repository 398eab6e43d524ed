/*
 * Holds the compass screen's views for one of two layouts, and the constructor that is called
 * decides which. Variant 0 carries an overlay View and an AutoFitSurfaceView. Variant 1 has no
 * overlay and carries a ScrollView. The variant field records the choice, so callers can tell what
 * surface holds and whether overlay is set. getRoot hands the root ConstraintLayout to whatever
 * attaches the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;
import com.valnofen.kamsatellitefinder.utilsClasses.AutoFitSurfaceView;

/**
 * View binding whose last view is an AutoFitSurfaceView (variant 0) or a ScrollView (variant 1).
 */
public final class CompassBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adsHolder;
    public final AdLoadingBinding toolBarContent;
    public final ImageView compassNeedle;

    public final TextView headingText;
    /**
     * Not final, because a final field would have to be set in both constructors. Variant 1 leaves
     * it null, so check variant before use.
     */
    public View overlay;
    /**
     * Holds the AutoFitSurfaceView in variant 0 and the ScrollView in variant 1. Callers cast
     * according to variant.
     */
    public final View surface;
    /**
     * Set to 0 or 1 by the constructor used, and it is the only run-time way to tell the two
     * layouts apart.
     */
    public final int variant;

    public CompassBinding(ConstraintLayout root, FrameLayout adsHolder, TextView headingText, ImageView compassNeedle, AdLoadingBinding toolBarContent, View overlay, AutoFitSurfaceView surfaceView) {
        this.variant = 0;
        this.root = root;
        this.adsHolder = adsHolder;
        this.headingText = headingText;
        this.compassNeedle = compassNeedle;
        this.toolBarContent = toolBarContent;
        this.overlay = overlay;
        this.surface = surfaceView;
    }

    /**
     * overlay is not assigned here, so in this variant it keeps its default value of null.
     */
    public CompassBinding(ConstraintLayout root, FrameLayout adsHolder, TextView headingText, ImageView compassNeedle, AdLoadingBinding toolBarContent, ScrollView scrollView) {
        this.variant = 1;
        this.root = root;
        this.adsHolder = adsHolder;
        this.headingText = headingText;
        this.compassNeedle = compassNeedle;
        this.toolBarContent = toolBarContent;
        this.surface = scrollView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
