/*
 * Holds the controls of a map screen: a root ConstraintLayout, a MapView, eight AppCompatButtons,
 * an ImageView help control and a nested AdLoadingBinding. The constructor stores each argument
 * once, without checks, and getRoot() returns root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;
import com.google.android.gms.maps.MapView;

public final class MapControlsBinding implements ViewBinding {
    public final AppCompatButton currentLocationButton;

    public final AppCompatButton azimuthButton;
    public final AppCompatButton elevationButton;
    public final AdLoadingBinding toolBarContent;

    public final AppCompatButton detailsButton;
    public final AppCompatButton selectionButton;
    public final AppCompatButton lnbSkewButton;
    public final AppCompatButton setByCompassButton;
    public final ConstraintLayout root;
    /**
     * helpButton is an ImageView, not a button, so it is the only control the compiler keeps from
     * being swapped with a button.
     */
    public final ImageView helpButton;

    public final MapView mapView;
    public final AppCompatButton mapTypesButton;

    /**
     * currentLocationButton comes before the MapView, and azimuthButton to elevationButton follow it. Then helpButton comes, then
     * lnbSkewButton to selectionButton. All buttons share one type, so a misordered call compiles and binds the
     * wrong buttons.
     */
    public MapControlsBinding(ConstraintLayout root, AppCompatButton currentLocationButton, AdLoadingBinding toolBarContent, MapView mapView, AppCompatButton azimuthButton, AppCompatButton detailsButton, AppCompatButton elevationButton, ImageView helpButton, AppCompatButton lnbSkewButton, AppCompatButton mapTypesButton, AppCompatButton setByCompassButton, AppCompatButton selectionButton) {
        // Assignments follow argument order. Passing setByCompassButton and selectionButton in
        // reverse, for example, compiles and silently exchanges those two fields.
        this.root = root;
        this.currentLocationButton = currentLocationButton;
        this.toolBarContent = toolBarContent;
        this.mapView = mapView;
        this.azimuthButton = azimuthButton;
        this.detailsButton = detailsButton;
        this.elevationButton = elevationButton;
        this.helpButton = helpButton;
        this.lnbSkewButton = lnbSkewButton;
        this.mapTypesButton = mapTypesButton;
        this.setByCompassButton = setByCompassButton;
        this.selectionButton = selectionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
