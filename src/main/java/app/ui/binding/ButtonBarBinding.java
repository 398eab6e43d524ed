package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;

/**
 * Bar with a title and one action button. MapBinding nests it as buttonBar. getRoot() returns root.
 */
public final class ButtonBarBinding implements ViewBinding {
    public final AppCompatButton shareButton;

    public final TextView currentLocationText;

    public final ConstraintLayout root;

    public ButtonBarBinding(ConstraintLayout root, TextView currentLocationText, AppCompatButton shareButton) {
        this.root = root;
        this.currentLocationText = currentLocationText;
        this.shareButton = shareButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
