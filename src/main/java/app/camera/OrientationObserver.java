/*
 * Logs each orientation value it receives; a non-null value of a type other than Integer makes the
 * cast throw ClassCastException.
 */
package app.camera;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class OrientationObserver implements Observer<Object>{
    @Override
    public final void onChanged(Object o) {
        Integer orientation = (Integer) o;
        Log.d("ContentValues", "Orientation changed: " + orientation);
    }
}
