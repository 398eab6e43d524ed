/*
 * Stores a root ConstraintLayout, two nested ad bindings, a nested SpeedContentBinding, a needle
 * ImageView and a start button, each assigned once without checks. getRoot() returns root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * Nests a SpeedContentBinding as speedContent next to the ad bindings, the needle and the start button.
 * getRoot() returns the root layout.
 */
public final class SettingsBinding implements ViewBinding {
    public final AppCompatButton startButton;
    public final AdsBinding adsSection;
    /**
     * speedContent is kept as a whole binding, so its views are reached through that binding's
     * fields.
     */
    public final SpeedContentBinding speedContent;
    public final AdLoadingBinding toolBarContent;
    public final ImageView speedometerNeedle;
    public final ConstraintLayout root;

    /**
     * All six arguments have distinct types, so a misordered call fails to compile rather than
     * binding the wrong view.
     */
    public SettingsBinding(ConstraintLayout root, AdsBinding adsSection, SpeedContentBinding speedContent, AdLoadingBinding toolBarContent, ImageView speedometerNeedle, AppCompatButton startButton) {
        this.root = root;
        this.adsSection = adsSection;
        this.speedContent = speedContent;
        this.toolBarContent = toolBarContent;
        this.speedometerNeedle = speedometerNeedle;
        this.startButton = startButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
