package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.graphics.ImageFormat
import android.media.ImageReader
import com.valnofen.kamsatellitefinder.fragments.CameraFragment
import com.valnofen.kamsatellitefinder.utilsClasses.AutoFitSurfaceView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.suspendCoroutine

suspend fun startCameraSession(fragment: CameraFragment) {
    val cameraManager = fragment.lazyCameraManager.value as CameraManager
    val cameraHandler = fragment.cameraHandler
    // Suspends until CameraDeviceCallback resumes with the opened device. This wait can be
    // cancelled.
    fragment.cameraDevice = suspendCancellableCoroutine<CameraDevice> { continuation ->
        cameraManager.openCamera("0", CameraDeviceCallback(continuation), cameraHandler)
    }
    val streamConfigurationMap = (fragment.lazyCharacteristics.value as CameraCharacteristics).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
    val outputSizes = streamConfigurationMap.getOutputSizes(ImageFormat.JPEG)
    // Keeps the size with the largest area. For example, 1920x1080 (2,073,600 pixels) beats
    // 1280x720 (921,600). An empty list leaves this null, and the !! below then throws.
    var largest = outputSizes.firstOrNull()
    val lastIndex = outputSizes.size - 1
    if (largest != null && lastIndex != 0) {
        var largestArea = largest.getHeight() * largest.getWidth()
        val range = 1..lastIndex
        for (i in range) {
            val size = outputSizes[i]
            val area = size.getHeight() * size.getWidth()
            if (largestArea < area) {
                largest = size
                largestArea = area
            }
        }
    }
    // The reader holds at most 3 images at once.
    val imageReader = ImageReader.newInstance(largest!!.getWidth(), largest.getHeight(), ImageFormat.JPEG, 3)
    fragment.imageReader = imageReader
    val binding = fragment.binding
    val cameraDevice = fragment.cameraDevice!!
    // Both surfaces must be passed here so that either can be a request target later. Unlike the
    // open step, this wait cannot be cancelled.
    fragment.captureSession = suspendCoroutine<CameraCaptureSession> { continuation ->
        cameraDevice.createCaptureSession(
            arrayOf((binding.surface as AutoFitSurfaceView).holder.surface, imageReader.surface).toList(),
            CameraSessionCallback(continuation, cameraDevice),
            fragment.cameraHandler
        )
    }
    // The repeating request targets only the preview surface, so
    // the JPEG reader gets no frames from it.
    val createCaptureRequest = fragment.cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
    createCaptureRequest.addTarget((fragment.binding.surface as AutoFitSurfaceView).holder.surface)
    fragment.captureSession!!.setRepeatingRequest(createCaptureRequest.build(), null, fragment.cameraHandler)
}

/**
 * Started through androidx.activity.PostedTask selector 19, which PreviewSurfaceCallback posts once the
 * view finder is sized: opens the camera and starts the preview on the main dispatcher. A camera
 * that fails to open (in use, disconnected) leaves the compass without a preview instead of
 * ending the app.
 */
fun launchCameraSession(fragment: CameraFragment) = MainScope().launch {
    try { startCameraSession(fragment) } catch (e: Exception) { e.printStackTrace() }
}
