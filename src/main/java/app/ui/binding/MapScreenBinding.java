package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.ViewBinding;
import com.google.android.gms.maps.MapView;

/**
 * Map screen with two RelativeLayout bars, six buttons, two images and a nested AdLoadingBinding.
 * getRoot() returns root.
 */
public final class MapScreenBinding implements ViewBinding {
    public final AppCompatButton buttonA;

    public final AppCompatButton buttonB;
    public final AppCompatButton buttonD;
    public final AdLoadingBinding adLoading;

    public final AppCompatButton buttonC;

    public final AppCompatButton buttonE;
    public final AppCompatButton buttonF;
    public final ConstraintLayout root;
    public final FrameLayout holder;
    public final ImageView logo;

    public final RelativeLayout bottomBar;

    public final MapView mapView;
    public final ImageView image;
    public final TextView titleText;
    public final RelativeLayout topBar;

    /**
     * button becomes buttonA, imageView becomes image, then button2 to button6 become buttonB to
     * buttonF. Many arguments share a type, so a misordered call still compiles.
     */
    public MapScreenBinding(ConstraintLayout root, ImageView logo2, FrameLayout frameLayout, TextView textView, AdLoadingBinding adLoadingBinding, MapView mapView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, AppCompatButton button, ImageView imageView, AppCompatButton button2, AppCompatButton button3, AppCompatButton button4, AppCompatButton button5, AppCompatButton button6) {
        this.root = root;
        this.logo = logo2;
        this.holder = frameLayout;
        this.titleText = textView;
        this.adLoading = adLoadingBinding;
        this.mapView = mapView2;
        this.topBar = relativeLayout;
        this.bottomBar = relativeLayout2;
        this.buttonA = button;
        this.image = imageView;
        this.buttonB = button2;
        this.buttonC = button3;
        this.buttonD = button4;
        this.buttonE = button5;
        this.buttonF = button6;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
