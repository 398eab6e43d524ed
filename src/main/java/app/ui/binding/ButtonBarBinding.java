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
    public final AppCompatButton actionButton;

    public final TextView titleText;

    public final ConstraintLayout root;

    public ButtonBarBinding(ConstraintLayout root, TextView textView, AppCompatButton button) {
        this.root = root;
        this.titleText = textView;
        this.actionButton = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
