package app.camera

import android.content.Context
import android.hardware.camera2.CameraManager
import com.valnofen.kamsatellitefinder.fragments.CameraFragment

class CameraLookup(
    private val fragment: CameraFragment,
    private val mode: Int,
) : () -> Any {
    /**
     * Mode 0 returns the CameraManager. Any other mode returns the characteristics of camera "0",
     * which requires lazyCameraManager to hold a CameraManager.
     */
    override fun invoke(): Any = when (mode) {
        0 -> {
            // mode 0: camera manager from the application context
            fragment.requireContext().getApplicationContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        }
        else -> (fragment.lazyCameraManager.value as CameraManager).getCameraCharacteristics("0")
    }
}
