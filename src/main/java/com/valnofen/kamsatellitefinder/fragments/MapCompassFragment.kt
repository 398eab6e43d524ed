/*
 * Shows a map with a rotating compass image and a heading label. createBinding checks each
 * required view of fragment_map_compass. onViewCreated starts the MapView and asks for the map
 * asynchronously, and orientation readings drive onSensorChanged, which animates mapCompass and
 * writes the heading. The map and the location can arrive in either order: both are stored, and
 * whichever callback comes second calls AppActionHelper.showLocation. Each lifecycle callback is
 * forwarded to the MapView, and sensor readings are registered in onResume and unregistered in
 * onPause.
 */
package com.valnofen.kamsatellitefinder.fragments

import android.content.Context
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.maps.MapView
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R

import app.common.AppActionHelper
import app.camera.BaseBindingFragment
import app.ui.binding.AdLoadingBinding
import app.ui.binding.MapCardBinding
import app.ui.callbacks.GeoUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import views.ViewBinder
import utils.AppUtils

class MapCompassFragment : BaseBindingFragment<MapCardBinding>(),OnMapReadyCallback, SensorEventListener {
    companion object{
        const val initialValue = 0
    }
    private  var sensorManager: SensorManager? = null
    private var lastAngle: Float = 0f
    /**
     * Null until onMapReady; onLocationReceived uses it only once it is set.
     */
    private var googleMap: GoogleMap?=null
    /**
     * Holds the latest fix, so onMapReady can show it if the location came before the map.
     */
    private var lastLocation: Location? = null
    override fun onDestroy() {
        // MapView needs each host lifecycle event forwarded to it; these overrides do that for
        // destroy, pause, start, stop, resume and low memory.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        binding.mapView.onPause()
        sensorManager?.unregisterListener(this)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap=map
        if (lastLocation!=null){
            AppActionHelper.showLocation(requireContext(),lastLocation!!,googleMap!!)
        }
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBarContent.titleText.setText(getString(R.string.str_compass))
        // onCreate must get the saved state before getMapAsync, which later calls onMapReady on
        // this fragment.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        binding.toolBarContent.backButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // A null sensorManager also makes this true, because the safe call yields null.
        if (sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
            AppUtils.showToast(requireContext(),"Device not supported")
        }
        sensorManager?.registerListener(
            this,
            sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun createBinding(): MapCardBinding {
        val view: View = this.layoutInflater.inflate(R.layout.fragment_map_compass, null, false)
        var curId = R.id.compassNorth

        val compassNorth = ViewBinder.findChildViewById(view, R.id.compassNorth) as TextView?
        if (compassNorth != null) {
            curId = R.id.getToolBarContent
            val toolBarContent = ViewBinder.findChildViewById<View>(view, R.id.getToolBarContent)
            if (toolBarContent != null) {
                val adLoading = AdLoadingBinding.bindWithButtons(toolBarContent)
                curId = R.id.mapCompass
                val mapCompass = ViewBinder.findChildViewById(view, R.id.mapCompass) as ImageView?
                if (mapCompass != null) {
                    curId = R.id.mapView
                    val mapView = ViewBinder.findChildViewById(view, R.id.mapView) as MapView?
                    if (mapView != null) {
                        // All four views were found. The root is cast to ConstraintLayout, so the
                        // layout's root must be one.
                        return MapCardBinding(view as ConstraintLayout, compassNorth, adLoading, mapCompass, mapView)
                    }
                }
            }
        }

        val resources: Resources = view.resources
        // curId names the first lookup that returned null, for example R.id.mapView when only the
        // map is missing.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(curId))
    }

    override fun onLocationReceived(location: Location) {
        this.lastLocation=location
        if (googleMap!=null)
            AppActionHelper.showLocation(requireContext(),location,googleMap!!)
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
       // A null event is skipped by let instead of throwing.
       event?.let {
           try {
               val azimuth = it.values[0]
               // The raw value is kept with no rounding, and a negative reading becomes 0. For
               // example, -3.5 animates to 0 and prints "0.0° " followed by its direction name.
               val heading = if (azimuth >= 0.0) azimuth else 0.0F
               Log.d("getLogger", "onSensorChanged: $azimuth")
               val rotateAnimation = RotateAnimation(
                   lastAngle, heading,
                   Animation.RELATIVE_TO_SELF, 0.5f,
                   Animation.RELATIVE_TO_SELF, 0.5f
               )
               rotateAnimation.duration = 210L
               rotateAnimation.fillAfter = true
               // The image rotates about its centre from the last heading to this one over 210 ms
               // and holds the end angle.
               binding.mapCompass.startAnimation(rotateAnimation)
               // Stored so the next animation starts where this one ends. For example, readings of
               // 10 then 40 animate 0 to 10, then 10 to 40.
               this.lastAngle = heading
               binding.compassNorth.setText(heading.toString()+"° "+ GeoUtils.directionName(heading))
           } catch(e: Exception) {
           } catch (error: ExceptionInInitializerError) {
               // Only ExceptionInInitializerError is reported; any Exception inside the block is
               // dropped and that reading is skipped.
               error.printStackTrace()
           }
       }

    }



}
