package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * Holds a screen with a button, a progress bar, an image and a nested AdLoadingBinding. The
 * constructor takes progressBar before splashIcon, which is not field order. getRoot() returns the root
 * layout.
 */
public final class ProgressScreenBinding implements ViewBinding {
    public final AppCompatButton startButton;
    public final View blankView;
    public final AdLoadingBinding adLoading;
    public final ImageView splashIcon;
    public final ProgressBar progressBar;
    public final ConstraintLayout root;

    public ProgressScreenBinding(ConstraintLayout root, View blankView, AppCompatButton startButton, AdLoadingBinding adLoading, ProgressBar progressBar, ImageView splashIcon) {
        this.root = root;
        this.blankView = blankView;
        this.startButton = startButton;
        this.adLoading = adLoading;
        this.progressBar = progressBar;
        this.splashIcon = splashIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
