package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * Holds a screen with a button, a progress bar, an image and a nested AdLoadingBinding. The
 * constructor takes progressBar before imageView, which is not field order. getRoot() returns the root
 * layout.
 */
public final class ProgressScreenBinding implements ViewBinding {
    public final AppCompatButton button;
    public final View container;
    public final AdLoadingBinding adLoading;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ConstraintLayout root;

    public ProgressScreenBinding(ConstraintLayout root, View container, AppCompatButton button, AdLoadingBinding adLoading, ProgressBar progressBar, ImageView imageView) {
        this.root = root;
        this.container = container;
        this.button = button;
        this.adLoading = adLoading;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
