/*
 * LiveData of the rotation the camera image needs. Each orientation callback rounds the raw angle
 * to a quarter turn, converts it with relativeRotation from the camera's sensor orientation and
 * lens facing, and posts the result only when it changed. onActive and onInactive tie the sensor
 * listener to the presence of observers.
 */
package managers;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.view.OrientationEventListener;
import android.view.Surface;

import androidx.lifecycle.LiveData;

/**
 * Live rotation of the camera image relative to the device, in degrees (0, 90, 180 or 270). The
 * orientation listener runs only while the data has an active observer.
 */
public final class CameraSupport extends LiveData<Integer> {
    public final CameraCharacteristics characteristics;
    public final OrientationEventListener listener;

    public CameraSupport(Context context, CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
        // The listener is built on the application context, so it holds no activity.
        this.listener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Bands of 90 degrees centred on each quarter turn: 30 gives ROTATION_0, 100 gives
                // ROTATION_90 and 330 wraps back to ROTATION_0. ORIENTATION_UNKNOWN (-1, device
                // lying flat) also gives ROTATION_0.
                int rotation = orientation <= 45 ? Surface.ROTATION_0 : orientation <= 135 ? Surface.ROTATION_90
                        : orientation <= 225 ? Surface.ROTATION_180 : orientation <= 315 ? Surface.ROTATION_270 : Surface.ROTATION_0;
                int relative = relativeRotation(rotation);
                Integer current = getValue();
                // postValue works from any thread, and comparing first keeps observers from waking
                // on every sensor event.
                if (current == null || current != relative) postValue(relative);
            }
        };
    }

    /** The sensor orientation less the device rotation (added for a front camera, which mirrors). */
    public int relativeRotation(int surfaceRotation) {
        Integer sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        int sign = facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT ? 1 : -1;
        // The Surface.ROTATION_* constants are 0..3, so multiplying by 90 gives degrees.
        int device = surfaceRotation * 90;
        // Example: a back camera with sensor 90 at ROTATION_90 gives 90 + 90 = 180, and a front
        // camera with sensor 270 gives 270 - 90 = 180. Adding 360 keeps the value non-negative
        // before the modulo.
        return ((sensor != null ? sensor : 0) - device * sign + 360) % 360;
    }

    @Override
    protected void onActive() {
        listener.enable();
    }

    @Override
    protected void onInactive() {
        listener.disable();
    }
}
