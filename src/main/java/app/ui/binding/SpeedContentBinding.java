/*
 * Holds the four statistic TextViews of the speedometer, so the screen can write each value into
 * its own view. getRoot returns the include's ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * View binding of the speedometer's statistics include (speed_content): maximum, average,
 * distance and duration values.
 */
public final class SpeedContentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView maximumSpeed;
    public final TextView averageCalculation;
    public final TextView distanceCalculation;
    public final TextView durationCalculation;

    /**
     * All four value arguments are TextViews, so their order alone ties each statistic to its
     * view: maximum, average, distance, then duration.
     */
    public SpeedContentBinding(ConstraintLayout root, TextView maximumSpeed, TextView averageCalculation, TextView distanceCalculation, TextView durationCalculation) {
        this.root = root;
        this.maximumSpeed = maximumSpeed;
        this.averageCalculation = averageCalculation;
        this.distanceCalculation = distanceCalculation;
        this.durationCalculation = durationCalculation;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
