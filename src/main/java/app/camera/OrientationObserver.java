package app.camera;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.valnofen.kamsatellitefinder.fragments.CameraFragment;

/**
 * Only logs orientation changes. Each value must be an Integer, or the cast throws
 * ClassCastException.
 */
public final class OrientationObserver implements Observer<Object>{
    @Override
    public final void onChanged(Object o) {
        Integer orientation = (Integer) o;
        int defaultMode = CameraFragment.DEFAULT_MODE;
        Log.d("ContentValues", "Orientation changed: " + orientation);
    }
}
