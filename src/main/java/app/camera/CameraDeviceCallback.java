package app.camera;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Camera state callback that resumes a continuation with the opened device or with the error.
 * */
public final class CameraDeviceCallback extends CameraDevice.StateCallback {

    public final CancellableContinuation continuation;

    public final String cameraId;

    /**
     * Initializes an instance of [CameraDeviceCallback].
     *
     * @property continuation The continuation that is resumed with the result.
     * */
    public CameraDeviceCallback(CancellableContinuation continuation) {
        super();
        this.continuation = continuation;
        // The id is always "0" and only appears in log and error messages.
        this.cameraId = "0";
    }

    @Override
    public final void onDisconnected(CameraDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        // A disconnect closes the device, and an open still waiting is cancelled, so its caller
        // does not wait for ever.
        Log.w("ContentValues", "Camera " + this.cameraId + " has been disconnected");
        device.close();
        if (continuation.isActive()) {
            continuation.cancel(null);
        }
    }

    @Override
    public final void onError(CameraDevice device, int error) {
        Intrinsics.checkNotNullParameter(device, "device");

        String errorMsg;
        // Codes 1 to 5 match the ERROR_ constants of CameraDevice.StateCallback, and any other
        // code is reported as Unknown.
        switch (error) {
            case ERROR_CAMERA_IN_USE:
                errorMsg = "Camera in use";
                break;
            case ERROR_MAX_CAMERAS_IN_USE:
                errorMsg = "Maximum cameras in use";
                break;
            case ERROR_CAMERA_DISABLED:
                errorMsg = "Device policy";
                break;
            case ERROR_CAMERA_DEVICE:
                errorMsg = "Fatal (device)";
                break;
            case ERROR_CAMERA_SERVICE:
                errorMsg = "Fatal (service)";
                break;
            default:
                errorMsg = "Unknown";
        }

        Exception exc = new RuntimeException("Camera " + this.cameraId + " error: " + "(" + error + ") " + errorMsg);
        Log.e("ContentValues", exc.getMessage(), exc);

        CancellableContinuation pending = this.continuation;
        // An error arriving after the continuation has finished is only logged, not resumed a
        // second time.
        if (continuation.isActive()) {
            pending.resumeWith(ResultKt.createFailure(exc));
        }
    }

    @Override
    public final void onOpened(CameraDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.continuation.resumeWith(device);
    }
}
