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
    public final AdLoadingBinding adLoading;
    public final ImageView icon;
    public final MapView mapView;
    public final ConstraintLayout root;
    public final TextView titleText;

    public MapCardBinding(ConstraintLayout root, TextView titleText, AdLoadingBinding adLoadingBinding, ImageView imageView, MapView mapView2) {
        this.root = root;
        this.titleText = titleText;
        this.adLoading = adLoadingBinding;
        this.icon = imageView;
        this.mapView = mapView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
