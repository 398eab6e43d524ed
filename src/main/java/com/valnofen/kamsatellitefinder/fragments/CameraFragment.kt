/*
 * Shows a camera preview with a heading readout and needle drawn over it. Construction starts a
 * dedicated HandlerThread whose Handler is kept in cameraHandler, and onDestroy closes
 * cameraDevice and quits that thread. onCreateView binds the layout and obtains the SensorManager.
 * onViewCreated wires the banner, back button, preview surface callback and an orientation
 * observer built from the lazily looked-up camera characteristics. While the listener is
 * registered, between onStart/onResume and onPause/onStop, each orientation event updates the
 * heading text and animates the needle from the previous reading.
 */
package com.valnofen.kamsatellitefinder.fragments

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.AdLoadingBinding
import app.ui.binding.CompassBinding
import app.camera.AnimationRunnable
import app.camera.CameraLookup
import app.camera.OrientationObserver
import app.camera.PreviewSurfaceCallback
import com.google.android.material.datepicker.ScreenClickListener
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R
import com.valnofen.kamsatellitefinder.utilsClasses.AutoFitSurfaceView
import app.ui.callbacks.GeoUtils
import managers.CameraSupport
import views.ViewBinder
import ads.AdManager

class CameraFragment : Fragment(), SensorEventListener {
    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: CompassBinding
    var sensorManager: SensorManager? = null
    var lastAzimuth = 0f
    var cameraDevice: CameraDevice? = null
    var captureSession: CameraCaptureSession? = null
    /**
     * Both lazies are built by CameraLookup with this fragment and a selector of 0 or 1. Neither
     * runs until its value is first read. onViewCreated reads the second one and casts it to
     * CameraCharacteristics.
     */
    val lazyCameraManager = lazy(CameraLookup(this, 0))
    @JvmField val lazyCharacteristics = lazy(CameraLookup(this, 1))
    /**
     * Assigned once in init, so it exists from construction, before any view is created.
     */
    val cameraHandler: Handler
    var imageReader: ImageReader? = null

    init {
        // Each fragment instance starts its own thread here, and only onDestroy stops it.
        val cameraThread = HandlerThread("CameraThread")
        cameraThread.start()
        cameraHandler = Handler(cameraThread.looper)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_camera, null, false)
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Every view of the layout must be present
        val bottomBannerAds = ViewBinder.findChildViewById(view, R.id.bottomBannerAds) as FrameLayout? ?: missing(R.id.bottomBannerAds)
        val compassHeading = ViewBinder.findChildViewById(view, R.id.compass_heading) as TextView? ?: missing(R.id.compass_heading)
        val compassNeedle = ViewBinder.findChildViewById(view, R.id.compass_needle) as ImageView? ?: missing(R.id.compass_needle)
        // constraintLayout4 here and imageView5 below are only checked for presence; neither is
        // kept in the binding.
        ViewBinder.findChildViewById(view, R.id.constraintLayout4) as ConstraintLayout? ?: missing(R.id.constraintLayout4)
        val toolbarView = ViewBinder.findChildViewById<View>(view, R.id.getToolBarContent) ?: missing(R.id.getToolBarContent)
        val toolbar = AdLoadingBinding.bindWithButtons(toolbarView)
        ViewBinder.findChildViewById(view, R.id.imageView5) as ImageView? ?: missing(R.id.imageView5)
        val overlay = ViewBinder.findChildViewById<View>(view, R.id.overlay) ?: missing(R.id.overlay)
        val viewFinder = ViewBinder.findChildViewById(view, R.id.view_finder) as AutoFitSurfaceView? ?: missing(R.id.view_finder)
        binding = CompassBinding(view as ConstraintLayout, bottomBannerAds, compassHeading, compassNeedle, toolbar, overlay, viewFinder)
        try {
            // A missing compass feature only produces a toast. sensorManager is still fetched
            // below, so registration is attempted anyway.
            if (!requireActivity().packageManager.hasSystemFeature("android.hardware.sensor.compass")) {
                Toast.makeText(requireContext(), "Couldn't support your device, You have no Compass Sensors", Toast.LENGTH_LONG).show()
            }
            // If the lookup or cast throws, sensorManager stays null, and the ?. calls in onStart,
            // onResume and onPause then do nothing.
            sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBarContent.titleText.text = getString(R.string.str_compass)
        val context = requireContext()
        AdManager.loadBanner(context, binding.adsHolder)
        binding.toolBarContent.backButton.setOnClickListener(ScreenClickListener(7, this))
        (binding.surface as AutoFitSurfaceView).holder.addCallback(PreviewSurfaceCallback(this, view))
        // This is the first read of lazyCharacteristics, so the CameraLookup for selector 1 runs
        // when the view is created.
        CameraSupport(requireContext(), lazyCharacteristics.value as CameraCharacteristics).observe(viewLifecycleOwner, OrientationObserver())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // values[0] is taken as the heading in degrees, as for TYPE_ORIENTATION's azimuth.
        val degree = event.values[0]
        // The raw float is shown unrounded. Example: a reading of 90.5 gives " 90.5°" followed by
        // GeoUtils.directionName(90.5).
        binding.headingText.text = String.format(" %s°%s", degree, GeoUtils.directionName(degree))
        // Pivots on the needle's centre (half width, half height) and starts from lastAzimuth, so
        // each turn continues from where the previous one ended.
        val rotateAnimation = RotateAnimation(lastAzimuth, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 210L
        // fillAfter keeps the final angle after the 210 ms run instead of snapping back.
        rotateAnimation.fillAfter = true
        // A new thread is started for every sensor event. AnimationRunnable receives the fragment,
        // the animation and selector 0.
        Thread(AnimationRunnable(this, rotateAnimation, 0)).start()
        lastAzimuth = degree
    }

    override fun onPause() {
        super.onPause()
        try { sensorManager?.unregisterListener(this) } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onResume() {
        super.onResume()
        // Without an orientation sensor, no heading updates arrive.
        try { sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME) } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onStart() {
        super.onStart()
        // Registers the same way onResume does, so both calls run as the fragment comes to the
        // front.
        try { sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME) } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onStop() {
        super.onStop()
        // Unlike onPause, a null sensorManager throws here, and the catch prints it.
        try { sensorManager!!.unregisterListener(this) } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera and the camera thread started for this instance end with it.
        cameraDevice?.close()
        // quitSafely lets messages that are already due finish, then stops the looper; messages
        // due later are dropped.
        cameraHandler.looper.quitSafely()
    }

}
