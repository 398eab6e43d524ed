/*
 * Holds the angle explanation sheet's views: the description text, a state image, a status
 * TextView, the get-it button and a top view. The constructor copies its arguments into public
 * final fields, and getRoot returns root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * View binding of satellites_details_bottom_sheet, the sheet that explains one angle. The root
 * is kept twice, as root and as mainLayout.
 */
public final class SatelliteDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton getItButton;
    public final TextView satellitesDescription;
    public final ImageView satellitesStateImage;
    public final TextView satellitesStatusButton;
    public final ConstraintLayout mainLayout;
    public final View topView;

    /**
     * root and mainLayout are both ConstraintLayout arguments, and satellitesDescription and
     * satellitesStatusButton are both TextViews, so swapping either pair compiles without any
     * error.
     */
    public SatelliteDetailsBinding(ConstraintLayout root, AppCompatButton getItButton, TextView satellitesDescription,
            ImageView satellitesStateImage, TextView satellitesStatusButton, ConstraintLayout mainLayout, View topView) {
        this.root = root;
        this.getItButton = getItButton;
        this.satellitesDescription = satellitesDescription;
        this.satellitesStateImage = satellitesStateImage;
        this.satellitesStatusButton = satellitesStatusButton;
        this.mainLayout = mainLayout;
        this.topView = topView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
