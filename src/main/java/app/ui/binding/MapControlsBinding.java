package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;
import com.google.android.gms.maps.MapView;

public final class MapControlsBinding implements ViewBinding {
    public final AppCompatButton buttonA;

    public final AppCompatButton buttonB;
    public final AppCompatButton buttonD;
    public final AdLoadingBinding adLoading;

    public final AppCompatButton buttonC;
    public final AppCompatButton buttonH;
    public final AppCompatButton buttonE;
    public final AppCompatButton buttonG;
    public final ConstraintLayout root;
    public final ImageView image;

    public final MapView mapView;
    public final AppCompatButton buttonF;

    /**
     * buttonA comes before the MapView, and buttonB to buttonD follow it. Then image comes, then
     * buttonE to buttonH. All buttons share one type, so a misordered call compiles and binds the
     * wrong buttons.
     */
    public MapControlsBinding(ConstraintLayout root, AppCompatButton button, AdLoadingBinding adLoadingBinding, MapView mapView2, AppCompatButton button2, AppCompatButton button3, AppCompatButton button4, ImageView imageView, AppCompatButton button5, AppCompatButton button6, AppCompatButton button7, AppCompatButton button8) {
        this.root = root;
        this.buttonA = button;
        this.adLoading = adLoadingBinding;
        this.mapView = mapView2;
        this.buttonB = button2;
        this.buttonC = button3;
        this.buttonD = button4;
        this.image = imageView;
        this.buttonE = button5;
        this.buttonF = button6;
        this.buttonG = button7;
        this.buttonH = button8;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
