/*
 * Points a needle toward the Kaaba and shows the user's address. onLocationReceived stores the
 * latest coordinates and looks up the address once. Each orientation reading in onSensorChanged
 * computes the bearing from those coordinates to the fixed Kaaba location and rotates qiblaNeedle
 * by that bearing minus the device heading. createBinding requires eight views of fragment_qible
 * and throws, naming the first one that is missing. onViewCreated sets the toolbar, loads a banner
 * and obtains the SensorManager; the listener is registered in onStart and onResume and
 * unregistered in onPause and onStop.
 */
package com.valnofen.kamsatellitefinder.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.maps.model.LatLng
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R

import app.camera.BaseBindingFragment
import app.ui.binding.AdLoadingBinding
import app.ui.binding.AdsBinding
import app.ui.binding.QiblaBinding
import app.ui.callbacks.GeoUtils

import views.ViewBinder
import utils.AppUtils
import ads.AdManager

class QiblaFragment : BaseBindingFragment<QiblaBinding>(), SensorEventListener {
    private  var sensorManager: SensorManager? = null
    private var lastAngle: Float = 0f
    /**
     * Guards the one-time address lookup; it stays false until the first fix after onViewCreated.
     */
    private var hasLocation: Boolean  =false
    /**
     * Latest fix. While it is null no bearing can be computed, so onSensorChanged uses 0 as the
     * bearing.
     */
    private var currentLatLng: LatLng?=null
    companion object {
        const val initialValue = 0
        /**
         * One Location shared by every instance, used only as the bearingTo target.
         */
        private val kaaba = Location("Kaaba").apply { latitude = 21.422487; longitude = 39.826206 }
    }

    override fun onPause() {
        super.onPause()
        try {
            // The !! throws if onViewCreated did not set sensorManager; the catch prints the trace
            // and the pause carries on.
            sensorManager!!.unregisterListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            sensorManager!!.registerListener(
                this,
                sensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // The null check makes this a no-op when onViewCreated could not obtain the manager.
            if (sensorManager != null) {
                sensorManager?.registerListener(
                    this,
                    sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            sensorManager!!.unregisterListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBarContent.titleText.setText(getString(R.string.str_qibla))
        AdManager.loadBanner(requireContext(),binding.adsBinding.adsHolder)
        try {
            // A missing compass feature only shows a toast; the SensorManager is still fetched
            // below.
            if (!requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
               AppUtils.showToast(requireContext(),"Couldn't support your device, You have no Compass Sensors")
            }
            sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reset so that a recreated view fetches and shows the address again on the next fix.
        hasLocation=false
        binding.toolBarContent.backButton.setOnClickListener {
           NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun createBinding(): QiblaBinding {
        val view: View = this.layoutInflater.inflate(R.layout.fragment_qible, null, false)
        var curId = R.id.angle

        val angle = ViewBinder.findChildViewById(view, R.id.angle) as TextView?
        if (angle != null) {
            curId = R.id.bottomBannerAds
            val bottomBannerAds = ViewBinder.findChildViewById(view, R.id.bottomBannerAds) as ConstraintLayout?
            if (bottomBannerAds != null) {
                curId = R.id.getSatellitesBottomNative
                val bottomNativeView =
                    ViewBinder.findChildViewById<View>(view, R.id.getSatellitesBottomNative)
                if (bottomNativeView != null) {
                    val bottomNative = AdsBinding.bindAdsVariant(bottomNativeView)
                    curId = R.id.getToolBarContent
                    val toolBarContent = ViewBinder.findChildViewById<View>(view, R.id.getToolBarContent)
                    if (toolBarContent != null) {
                        val adLoading = AdLoadingBinding.bindWithButtons(toolBarContent)
                        curId = R.id.qibla_indicator
                        val qiblaIndicator =
                            ViewBinder.findChildViewById(view, R.id.qibla_indicator) as ImageView?
                        if (qiblaIndicator != null) {
                            curId = R.id.qibla_layout
                            val qiblaLayout =
                                ViewBinder.findChildViewById(view, R.id.qibla_layout) as ConstraintLayout?
                            if (qiblaLayout != null) {
                                curId = R.id.qiblaNeedle
                                val qiblaNeedle =
                                    ViewBinder.findChildViewById(view, R.id.qiblaNeedle) as ImageView?
                                if (qiblaNeedle != null) {
                                    curId = R.id.your_location
                                    val yourLocation =
                                        ViewBinder.findChildViewById(view, R.id.your_location) as TextView?
                                    if (yourLocation != null) {
                                        // All eight lookups must succeed to reach this point,
                                        // including those for bottomBannerAds, qibla_indicator and
                                        // qibla_layout.
                                        return QiblaBinding(
                                            view as ConstraintLayout, angle, bottomNative,
                                            adLoading, qiblaNeedle, yourLocation
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        val resources: Resources = view.resources
        // curId names the first lookup that failed, for example R.id.qiblaNeedle when every
        // earlier view exists.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(curId))
    }

    override fun onLocationReceived(location: Location) {
        // Every fix updates the coordinates that onSensorChanged uses for the bearing.
        currentLatLng = LatLng(location.latitude, location.longitude)
        if (!hasLocation) {
            hasLocation = true
            // The address lookup runs only for the first fix; later fixes move the needle but
            // leave this text unchanged.
            binding.yourLocation.setText(GeoUtils.getAddressFromLatLng(currentLatLng!!,requireContext()))
            binding.yourLocation.isSelected=true //to marquee
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * No try/catch wraps this body, so any exception thrown here reaches the caller.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val heading = event.values[0]
        // For example, a heading of 90.0 shows " 90.0°" followed by the label directionName gives
        // for 90.0.
        binding.angleText.setText(" %s°%s".format(heading,GeoUtils.directionName(heading)))
        // the needle turns against the device heading
        // from the Kaaba's bearing from the latest fix
        val bearing = currentLatLng?.let { Location("").apply { latitude = it.latitude; longitude = it.longitude }.bearingTo(kaaba) } ?: 0f
        // bearingTo gives degrees east of true north. For example, a bearing of 50 with a heading
        // of 20 sets the needle to 30. With no fix the bearing is 0, so a heading of 30 gives -30.
        val rotateAnimation = RotateAnimation(
            lastAngle, bearing - heading,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 210L
        rotateAnimation.fillAfter = true
        // The needle rotates about its own centre and holds its end angle after 210 ms.
        binding.qiblaNeedle.startAnimation(rotateAnimation)
        // The end angle is stored, so the next run starts where this one left the needle.
        // For example, a heading of 90 leaves it at the bearing less 90.
        this.lastAngle = bearing - heading

    }


}
