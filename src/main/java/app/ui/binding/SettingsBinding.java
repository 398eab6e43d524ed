package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * Nests a SpeedContentBinding as speedContent next to the ad bindings, an icon and a back button.
 * getRoot() returns the root layout.
 */
public final class SettingsBinding implements ViewBinding {
    public final AppCompatButton backButton;
    public final AdsBinding adsSection;
    public final SpeedContentBinding speedContent;
    public final AdLoadingBinding adLoading;
    public final ImageView icon;
    public final ConstraintLayout root;

    public SettingsBinding(ConstraintLayout root, AdsBinding adsBinding, SpeedContentBinding listBinding, AdLoadingBinding adLoadingBinding, ImageView imageView, AppCompatButton button) {
        this.root = root;
        this.adsSection = adsBinding;
        this.speedContent = listBinding;
        this.adLoading = adLoadingBinding;
        this.icon = imageView;
        this.backButton = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
