/*
 * Shows the camera feed on a SurfaceView by driving one static Camera from the surface callbacks.
 * surfaceCreated opens the camera and starts the preview, surfaceChanged restarts the preview on
 * the new surface, and surfaceDestroyed stops and releases the camera. The field is static so code
 * outside the view can reach the same camera.
 */
package arscene;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The AR view's background: the back camera's live preview (needs the CAMERA permission). The camera is opened while
 * the surface exists and released when it goes; the activity releases it too when it is destroyed.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public static Camera camera;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() without an id takes the first back-facing camera and returns null when
            // there is none, hence the null check.
            camera = Camera.open();
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            Log.e("CameraPreview", "No camera preview: " + e);
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            // The preview is stopped before the display is set again, because the surface's size
            // or format has changed.
            camera.stopPreview();
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                Log.e("CameraPreview", "No camera preview: " + e);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private static void release() {
        Camera opened = camera;
        // The field is cleared before the camera is released, so a second call finds null and does
        // nothing.
        camera = null;
        if (opened != null) {
            try {
                opened.stopPreview();
                opened.release();
            } catch (RuntimeException e) {
                // already released by the activity
            }
        }
    }
}
