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
    public final AppCompatButton currentLocationButton;
    public final AdLoadingBinding toolBarContent;
    public final ConstraintLayout root;
    public final MapView mapView;
    public final FrameLayout shareBanner;
    public final ButtonBarBinding buttonBar;

    public MapBinding(ConstraintLayout root, ButtonBarBinding buttonBar, AppCompatButton currentLocationButton, AdLoadingBinding toolBarContent, MapView mapView, FrameLayout shareBanner) {
        this.root = root;
        this.buttonBar = buttonBar;
        this.currentLocationButton = currentLocationButton;
        this.toolBarContent = toolBarContent;
        this.mapView = mapView;
        this.shareBanner = shareBanner;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
