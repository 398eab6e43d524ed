package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.util.Log;

import com.google.android.gms.internal.measurement.o0_2;

import async.ResultCallback;
import async.SafeResultCallback;
import results.Failure;
import util.Require;

/**
 * Turns the capture-session callbacks into exactly one resumeWith call on the listener, either a
 * failure or the configured session.
 */
public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraDevice device;
    public final ResultCallback listener;

    public CameraSessionCallback(SafeResultCallback listener, CameraDevice device) {
        this.listener = listener;
        this.device = device;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        Require.checkParameter(session, "session");
        // The message includes the camera id so the log shows which device failed.
        Throwable error= new RuntimeException("Camera " + device.getId() + " session configuration failed");
        Log.e("ContentValues", error.getMessage(), error);
        // The error is logged before being wrapped, so it is recorded even if the listener ignores
        // the failure.
        Failure failure=o0_2.i(error);
        listener.resumeWith(failure);
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        Require.checkParameter(session, "session");
        listener.resumeWith(session);
    }
}
