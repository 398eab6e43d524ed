package app.camera;

import android.util.Log;

import androidx.lifecycle.d0_2;

import com.valnofen.kamsatellitefinder.fragments.CameraFragment;

/**
 * Only logs orientation changes. Each value must be an Integer, or the cast throws
 * ClassCastException.
 */
public final class OrientationObserver implements d0_2{
    @Override
    public final void a(Object o) {
        Integer orientation = (Integer) o;
        int defaultMode = CameraFragment.DEFAULT_MODE;
        Log.d("ContentValues", "Orientation changed: " + orientation);
    }
}
