/*
 * Stores the five references given to its constructor, unchanged and without null checks, and
 * getRoot() returns that same root field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;
import com.google.android.gms.maps.MapView;

/**
 * Card with a title, an icon, a MapView and a nested AdLoadingBinding. getRoot() returns the root
 * layout.
 */
public final class MapCardBinding implements ViewBinding {
    /**
     * The nested binding's own fields reach its title text and back-button view.
     */
    public final AdLoadingBinding toolBarContent;
    public final ImageView mapCompass;
    public final MapView mapView;
    public final ConstraintLayout root;
    public final TextView compassNorth;

    /**
     * Every argument has a distinct type, so the compiler rejects a misordered call rather than
     * binding the wrong view.
     */
    public MapCardBinding(ConstraintLayout root, TextView compassNorth, AdLoadingBinding toolBarContent, ImageView mapCompass, MapView mapView) {
        this.root = root;
        this.compassNorth = compassNorth;
        this.toolBarContent = toolBarContent;
        this.mapCompass = mapCompass;
        this.mapView = mapView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
