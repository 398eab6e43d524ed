/*
 * Shows a compass without a camera preview, driven by the orientation sensor. onCreateView binds
 * the layout. onViewCreated shows a banner through a lazily created SatelliteState and fetches the
 * SensorManager. onResume and onPause register and unregister this fragment as the listener. Each
 * reading is clamped at zero and rounded to a whole degree, animates the needle directly from the
 * previous value, and updates the heading text, while errors in that update are swallowed.
 */
package com.valnofen.kamsatellitefinder.fragments

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.AdLoadingBinding
import app.ui.binding.CompassBinding
import app.ui.binding.AdsBinding
import com.google.android.gms.internal.measurement.SatelliteHelpers
import com.google.android.material.datepicker.ScreenClickListener
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R
import utils.AppUtils
import app.ui.callbacks.GeoUtils
import state.SatelliteState
import views.ViewBinder

class DefaultFragment : Fragment(), SensorEventListener {

    lateinit var binding: CompassBinding
    var sensorManager: SensorManager? = null
    var lastAzimuth = 0f
    /**
     * Created on first read in onViewCreated and kept for the fragment's lifetime.
     */
    val lazyLocationState = lazy { SatelliteState() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_default, null, false)
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Every view of the layout must be present
        val adContent = ViewBinder.findChildViewById<View>(view, R.id.adContent) ?: missing(R.id.adContent)
        // The returned binding is not stored; only the presence check and the bind call happen
        // here.
        AdsBinding.bindAds(adContent)
        val bottomBannerAds = ViewBinder.findChildViewById(view, R.id.bottomBannerAds) as FrameLayout? ?: missing(R.id.bottomBannerAds)
        val compassDirectionText = ViewBinder.findChildViewById(view, R.id.compassDirectionText) as TextView? ?: missing(R.id.compassDirectionText)
        // compassNorth and constraintLayout are only checked for presence.
        ViewBinder.findChildViewById(view, R.id.compassNorth) as TextView? ?: missing(R.id.compassNorth)
        ViewBinder.findChildViewById(view, R.id.constraintLayout) as ConstraintLayout? ?: missing(R.id.constraintLayout)
        val defaultCompass = ViewBinder.findChildViewById(view, R.id.defaultCompass) as ImageView? ?: missing(R.id.defaultCompass)
        val toolbarView = ViewBinder.findChildViewById<View>(view, R.id.getToolBarContent) ?: missing(R.id.getToolBarContent)
        val toolbar = AdLoadingBinding.bindWithButtons(toolbarView)
        val scrollviewControls = ViewBinder.findChildViewById(view, R.id.scrollview_controls) as ScrollView? ?: missing(R.id.scrollview_controls)
        val root = view as ConstraintLayout
        binding = CompassBinding(root, bottomBannerAds, compassDirectionText, defaultCompass, toolbar, scrollviewControls)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBarContent.titleText.text = getString(R.string.str_compass)
        val state = lazyLocationState.value
        state.showBanner(requireActivity(), binding.adsHolder)
        // Unlike CameraFragment, no try block guards this lookup or its
        // cast.
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // ScreenClickListener gets selector 8 and this fragment, where CameraFragment passes 7.
        binding.toolBarContent.backButton.setOnClickListener(ScreenClickListener(8, this))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        try {
            // A null event throws here and lands in the empty Exception handler, so neither the
            // needle nor the text changes.
            val degree = event!!.values[0]
            // Negative readings show as 0, so -5 becomes 0, while 0 and above go through SatelliteHelpers.roundToInt.
            val shownDegree = if (degree >= 0.0) {
                // Example: if roundToInt returns 124 for 123.6, shownDegree is 124.0 and the text
                // reads "124.0° " plus the direction name.
                SatelliteHelpers.roundToInt(degree).toFloat()
            } else {
                0.0f
            }
            // Logs every raw reading, before rounding.
            Log.d("getLogger", "onSensorChanged: $degree")
            val rotateAnimation: Animation = RotateAnimation(lastAzimuth, shownDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation.duration = 210L
            rotateAnimation.fillAfter = true
            binding.compassNeedle.startAnimation(rotateAnimation)
            // The rounded value, not the raw one, becomes the start angle of the next animation.
            lastAzimuth = shownDegree
            binding.headingText.text = shownDegree.toString() + "° " + GeoUtils.directionName(shownDegree)
        } catch (ignored: Exception) {
        } catch (e: ExceptionInInitializerError) {
            // ExceptionInInitializerError is an Error, not an Exception, so it needs its own
            // catch. Any other Exception above is dropped without a trace.
            e.printStackTrace()
        }
    }

    override fun onPause() {
        // With a null sensorManager this does nothing. It runs before super.onPause.
        sensorManager?.unregisterListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This only warns, and registration below is still attempted but delivers nothing without
        // the sensor.
        if (sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
            AppUtils.showToast(requireContext(), "Device not supported")
        }
        sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME)
    }

}
