/*
 * Holds the level meter screen's views, so the screen can move the bubbles and update the angle
 * text without looking each view up by id. The constructor only copies its arguments into public
 * final fields, and getRoot returns the ConstraintLayout for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * View binding of fragment_level_meter: the two tracks with their bubbles and centre markers, the
 * bubble surface with its centre point, the angle text, the calibrate button and the toolbar.
 */
public final class FragmentLevelMeterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout customNativeAdLayout;
    public final TextView angleText;
    /**
     * There are eight ImageView fields in all, and the constructor takes them in a different order
     * from this declaration.
     */
    public final ImageView horizontalMarker, verticalMarker, horizontalTrack, verticalTrack;
    public final ImageView horizontalBubble, verticalBubble, bubbleArea, centerPoint;
    public final ImageButton calibrateButton;
    public final AdLoadingBinding toolBarContent;

    /** Views in the order of their ids: bubble_grid_horizontal, bubble_grid_vertical, bubble_horizontal, bubble_point_horizontal, bubble_point_vertical, bubble_surface, bubble_vertical. */
    public FragmentLevelMeterBinding(ConstraintLayout root, FrameLayout customNativeAdLayout, TextView angleText,
            ImageView horizontalMarker, ImageView verticalMarker, ImageView horizontalTrack, ImageView horizontalBubble,
            ImageView verticalBubble, ImageView bubbleArea, ImageView verticalTrack, ImageButton calibrateButton,
            ImageView centerPoint, AdLoadingBinding toolBarContent) {
        this.root = root;
        this.customNativeAdLayout = customNativeAdLayout;
        this.angleText = angleText;
        // Each field takes the argument of the same name. A mixed-up order among the eight
        // ImageView arguments still compiles but moves the wrong image, so match callers against
        // the parameter list, not the field list.
        this.horizontalMarker = horizontalMarker;
        this.verticalMarker = verticalMarker;
        this.horizontalTrack = horizontalTrack;
        this.horizontalBubble = horizontalBubble;
        this.verticalBubble = verticalBubble;
        this.bubbleArea = bubbleArea;
        this.verticalTrack = verticalTrack;
        this.calibrateButton = calibrateButton;
        this.centerPoint = centerPoint;
        this.toolBarContent = toolBarContent;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
