/*
 * Wraps a layout with a ConstraintLayout root and records in variant which of two shapes it was
 * built from. Each factory looks up children by id through ViewBinder and throws
 * NullPointerException naming the first id it could not find. It then calls a constructor, and the
 * constructor fixes variant, so the factory used decides how backButton and titleText should be
 * read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import views.ViewBinder;

/**
 * View binding with two variants:
 * Variant 0 binds the AdLoading text on its root layout.
 * Variant 1 binds the getBackButton button and the setTitle text.
 */
public final class AdLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    // Root layout in variant 0, back button in variant 1
    public final View backButton;
    public final TextView titleText;
    public final int variant;

    /**
     * Overloading picks this constructor when the text comes before the layout. In the
     * bindAdLoading path, backButton receives the root layout itself, so both fields point at one
     * object.
     */
    public AdLoadingBinding(ConstraintLayout root, TextView titleText, ConstraintLayout backButton) {
        this.variant = 0;
        this.root = root;
        this.titleText = titleText;
        this.backButton = backButton;
    }

    public AdLoadingBinding(ConstraintLayout root, AppCompatButton backButton, TextView titleText) {
        this.variant = 1;
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The null check runs before view is cast, so a layout without the AdLoading child fails with
     * NullPointerException even when its root is not a ConstraintLayout.
     */
    public static AdLoadingBinding bindAdLoading(View view) {
        TextView titleText = (TextView) ViewBinder.findChildViewById(view, R.id.AdLoading);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.AdLoading)));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        return new AdLoadingBinding(root, titleText, root);
    }

    public static AdLoadingBinding bindWithButtons(View view) {
        // id always holds the view being looked up. If getBackButton is absent, the message names
        // getBackButton; if only setTitle is absent, it names setTitle.
        int id = R.id.getBackButton;
        AppCompatButton backButton = (AppCompatButton) ViewBinder.findChildViewById(view, R.id.getBackButton);
        if (backButton != null) {
            id = R.id.setTitle;
            TextView titleText = (TextView) ViewBinder.findChildViewById(view, R.id.setTitle);
            if (titleText != null) {
                return new AdLoadingBinding((ConstraintLayout) view, backButton, titleText);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
