package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import b2.ViewBinding;

/**
 * View binding whose root is a ConstraintLayout (variant 0) or a DrawerLayout (other variants).
 */
public final class SwitchableRootBinding implements ViewBinding {
    public final ViewGroup container;

    public final Object extra;

    public final ViewGroup drawerContainer;

    public final Object holder;
    public final int variant;

    /**
     * variant decides the root type. container must be a ConstraintLayout when variant is 0 and a
     * DrawerLayout for any other value.
     */
    public SwitchableRootBinding(ViewGroup container, Object holder, ViewGroup drawerContainer, Object extra, int variant) {
        this.variant = variant;
        this.container = container;
        this.holder = holder;
        this.drawerContainer = drawerContainer;
        this.extra = extra;
    }

    @Override
    public View getRoot() {
        // If container has the other type, getRoot() throws ClassCastException.
        if (variant == 0) {
            return (ConstraintLayout) container;
        }
        return (DrawerLayout) container;
    }
}
