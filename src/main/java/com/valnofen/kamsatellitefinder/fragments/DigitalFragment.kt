/*
 * Shows the device heading as text. onCreateView checks each required child of fragment_digital
 * and wraps them in an OnboardingBinding. onViewCreated fills the toolbar, requests banner ads and
 * obtains the SensorManager. onResume registers this fragment for orientation readings and onPause
 * unregisters it, so onSensorChanged runs only while the fragment is resumed and turns the first
 * sensor value into a degree label with a direction name. onCreateView must run first, because
 * binding is lateinit and both onViewCreated and onSensorChanged read it.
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
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.internal.measurement.SatelliteHelpers
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R

import app.ui.binding.AdLoadingBinding
import app.ui.binding.AdsBinding
import app.ui.binding.OnboardingBinding
import app.ui.callbacks.GeoUtils
import views.ViewBinder
import state.SatelliteState
import utils.AppUtils
import ads.AdManager

class DigitalFragment : Fragment(), SensorEventListener {
    companion object{
        const val initialValue = 0
    }

    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingBinding
    /**
     * Null until onViewCreated assigns it; the safe calls below skip registration while it is
     * null.
     */
    private  var sensorManager: SensorManager? = null
    /**
     * The SatelliteState is built on the first .value access in onViewCreated and reused for the
     * life of this fragment.
     */
    private val lazyState = lazy { SatelliteState() }
    private var lastAngle: Float = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_digital, null, false)
        // missingId holds the id currently being looked up, so the exception below names the first
        // required view that is missing.
        var missingId = R.id.adContent
        val adsContent = ViewBinder.findChildViewById<View>(view, R.id.adContent)
        if (adsContent != null) {
            val adsBinding = AdsBinding.bindAds(adsContent)
            missingId = R.id.bottomBannerAds
            val bottomBannerAds = ViewBinder.findChildViewById(view, R.id.bottomBannerAds) as FrameLayout?
            if (bottomBannerAds != null) {
                missingId = R.id.compassDirectionText
                val compassDirectionText = ViewBinder.findChildViewById(view, R.id.compassDirectionText) as TextView?
                if (compassDirectionText != null) {
                    missingId = R.id.constraintLayout
                    val constraintLayout = ViewBinder.findChildViewById(view, R.id.constraintLayout) as ConstraintLayout?
                    if (constraintLayout != null) {
                        missingId = R.id.getToolBarContent
                        val toolbarView = ViewBinder.findChildViewById<View>(view, R.id.getToolBarContent)
                        if (toolbarView != null) {
                            val toolbarBinding = AdLoadingBinding.bindWithButtons(toolbarView)
                            missingId = R.id.scrollview_controls
                            val scrollviewControls = ViewBinder.findChildViewById(view, R.id.scrollview_controls) as ScrollView?
                            if (scrollviewControls != null) {
                                // The root view is cast to ConstraintLayout, so the layout's root
                                // must be one or this throws ClassCastException.
                                val onboardingBinding = OnboardingBinding(view as ConstraintLayout, adsBinding, bottomBannerAds, compassDirectionText, constraintLayout, toolbarBinding, scrollviewControls)
                                this.binding = onboardingBinding
                                return binding.layout
                            }
                        }
                    }
                }
            }
        }
        val resources = view.resources
        // Reached when any lookup above returned null. For example, if adContent and
        // bottomBannerAds exist but compassDirectionText does not, missingId was last set to
        // R.id.compassDirectionText and the message names that resource.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        try {
            // For an orientation sensor, values[0] is the azimuth in degrees. A null event makes
            // the !! throw, and the empty catch below swallows that.
            val floatAngle = event!!.values[0]
            // A negative reading falls back to 0 instead of being passed to SatelliteHelpers.roundToInt.
            val newFloatAngle = if (floatAngle >= 0.0) SatelliteHelpers.roundToInt(floatAngle).toFloat() else 0.0F
            Log.d("getLogger", "onSensorChanged: $floatAngle")
            // Both pivots are 0.5 of the view's own size, so the rotation turns about its centre,
            // from the previous angle to the new one.
            val rotateAnimation = RotateAnimation(
                lastAngle, newFloatAngle,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.duration = 210L
            // fillAfter keeps the final rotation after the 210 ms run instead of snapping back.
            rotateAnimation.fillAfter = true
            this.lastAngle = newFloatAngle
            // For example, a heading of 45.0 shows "45.0° " followed by the label directionName
            // gives for 45.0.
            (binding.pager as TextView).text=newFloatAngle.toString()+"° "+ GeoUtils.directionName(newFloatAngle)
        } catch(e: Exception) {
        } catch (error: ExceptionInInitializerError) {
            // ExceptionInInitializerError is an Error rather than an Exception, so the empty catch
            // above lets it through and only this branch reports it. Every other failure in this
            // method is dropped silently.
            error.printStackTrace()
        }

    }

    override fun onPause() {
        // Unregistering here pairs with the registration in onResume, so readings stop once the
        // fragment is paused.
        if (sensorManager != null) {
            sensorManager?.unregisterListener(this)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A null sensorManager also makes the safe call yield null, so the toast shows; the
        // registration below is attempted either way.
        if (sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
            AppUtils.showToast(requireContext(),"Device not supported")
        }
        sensorManager?.registerListener(
            this,
            sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.adLoading as AdLoadingBinding).titleText.setText(getString(R.string.str_compass))
        lazyState.value.showBanner(requireActivity(), binding.secondaryButton)
        AdManager.loadBanner(requireContext(),binding.secondaryButton )

        // In the normal lifecycle this runs before onResume reads the manager.
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        (binding.adLoading as AdLoadingBinding).backButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

}
