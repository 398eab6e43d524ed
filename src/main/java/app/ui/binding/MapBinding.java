package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;
import com.google.android.gms.maps.MapView;

/**
 * Map screen. Its ButtonBarBinding and AdLoadingBinding are kept as whole bindings, so their views
 * are reached through those bindings' fields. getRoot() returns root.
 */
public final class MapBinding implements ViewBinding {
    public final AppCompatButton actionButton;
    public final AdLoadingBinding adLoading;
    public final ConstraintLayout root;
    public final MapView mapView;
    public final FrameLayout mapHolder;
    public final ButtonBarBinding buttonBar;

    public MapBinding(ConstraintLayout root, ButtonBarBinding binding, AppCompatButton button, AdLoadingBinding adLoadingBinding, MapView mapView2, FrameLayout frameLayout) {
        this.root = root;
        this.buttonBar = binding;
        this.actionButton = button;
        this.adLoading = adLoadingBinding;
        this.mapView = mapView2;
        this.mapHolder = frameLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
