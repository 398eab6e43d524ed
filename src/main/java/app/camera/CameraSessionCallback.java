package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import utils.AppUtils;

/**
 * Turns the capture-session callbacks into exactly one resumeWith call on the listener, either a
 * failure or the configured session.
 */
public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraDevice device;
    public final Continuation listener;

    public CameraSessionCallback(Continuation listener, CameraDevice device) {
        this.listener = listener;
        this.device = device;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        AppUtils.checkNotNullParameter(session, "session");
        // The message includes the camera id so the log shows which device failed.
        Throwable error= new RuntimeException("Camera " + device.getId() + " session configuration failed");
        Log.e("ContentValues", error.getMessage(), error);
        // The error is logged before being wrapped, so it is recorded even if the listener ignores
        // the failure.
        Object failure=ResultKt.createFailure(error);
        listener.resumeWith(failure);
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        AppUtils.checkNotNullParameter(session, "session");
        listener.resumeWith(session);
    }
}
