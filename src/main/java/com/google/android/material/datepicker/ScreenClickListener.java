/*
 * Handles clicks for several screens through one class, switching on selector and casting owner to
 * the type that selector expects: an ArViewsActivity for 4, a DialogFragment for 12 and 14, and a
 * Fragment for any other value.
 */
package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;
import com.valnofen.kamsatellitefinder.arsatelliteview.main.SatellitesActivity;

/**
 * The screens' click listeners, one per selector: 4 the AR view's satellite list, 6, 7 and 8 the toolbar back
 * buttons (up in the navigation graph), 12 and 14 the detail sheets' button (closes the sheet).
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int selector;
    public final Object owner;

    public ScreenClickListener(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 4: {
                ArViewsActivity activity = (ArViewsActivity) owner;
                // The AR activity is not finished, so back returns to it.
                activity.startActivity(new Intent(activity, SatellitesActivity.class));
                return;
            }
            case 12:
            case 14:
                ((DialogFragment) owner).dismiss();
                return;
            // Every other selector navigates up, not just 6, 7 and 8, so an owner that is not a
            // Fragment fails with ClassCastException.
            default:
                NavHostFragment.findNavController((Fragment) owner).navigateUp();
        }
    }
}
