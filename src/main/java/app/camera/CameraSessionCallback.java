package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the capture-session callbacks into exactly one resumeWith call on the continuation, either a
 * failure or the configured session.
 */
public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraDevice device;
    public final Continuation continuation;

    public CameraSessionCallback(Continuation continuation, CameraDevice device) {
        this.continuation = continuation;
        this.device = device;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        // The message includes the camera id so the log shows which device failed.
        Throwable error= new RuntimeException("Camera " + device.getId() + " session configuration failed");
        Log.e("ContentValues", error.getMessage(), error);
        // The error is logged before being wrapped, so it is recorded even if the continuation ignores
        // the failure.
        Object failure=ResultKt.createFailure(error);
        continuation.resumeWith(failure);
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        continuation.resumeWith(session);
    }
}
