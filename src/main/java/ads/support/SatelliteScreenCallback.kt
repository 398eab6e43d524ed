/*
 * Runs one of two fragment setup routines, picked by selector, once invoke receives a Context.
 * With selector 2 it fills the compass fragment from its arguments, loads a banner, starts the map
 * with payload as saved state, fetches the sensor and vibrator services and wires the fragment as
 * click listener. Any other selector treats owner as the satellites list fragment, builds an
 * adapter and, when payload holds a Location, fills the list from the satellite catalogue. owner
 * and payload must have the types each branch casts them to, or the casts throw.
 */
package ads.support

import ads.AdManager
import android.content.Context
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.os.Vibrator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.measurement.SatelliteCatalogue
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R
import com.valnofen.kamsatellitefinder.fragments.SateCompassFragment
import com.valnofen.kamsatellitefinder.fragments.SatellitesFragment
import models.SatelliteInfo
import satellite.ui.SatelliteAdapter

/**
 * Shared callback whose behaviour is picked by [selector]: fragment setup once a context is
 * available (2: the satellite compass screen, 3: the satellites list when a location arrives).
 */
class SatelliteScreenCallback(
    @JvmField val owner: Any?,
    @JvmField val selector: Int,
    @JvmField val payload: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(1),
    (Any?) -> Any? {
    fun onContextReady(context: Context) {
        when (selector) {
            2 -> {
                // owner must be a SateCompassFragment here; any other type throws
                // ClassCastException.
                val fragment = owner as SateCompassFragment
                val arguments = fragment.arguments
                // Without arguments the satellite and bearings are left as they were, but the
                // title, map and listeners are still set up.
                if (arguments != null) {
                    val satellite =
                        arguments.getParcelable<SatelliteInfo>(
                            fragment.getString(
                                R.string.str_sate_key,
                            ),
                        )
                    // Assigned even when null, so a missing parcel under the key clears any
                    // earlier selection.
                    fragment.satellite = satellite
                    if (satellite != null) {
                        val satelliteName = satellite.name
                        if (satelliteName != null) fragment.binding.selectionButton.text = satelliteName
                    }
                    // Runs whenever arguments exist, whether or not a satellite was found.
                    fragment.updateBearings()
                }
                fragment.binding.toolBarContent.titleText.text =
                    fragment.getString(
                        R.string.str_compass_map,
                    )

                AdManager.loadBanner(context, fragment.binding.bottomBannerAds)
                // payload is the saved-state Bundle passed to MapView.onCreate, with null meaning
                // a fresh start; getMapAsync then hands the map to the fragment as its callback.
                fragment.binding.mapView.onCreate(payload as Bundle?)
                fragment.binding.mapView.getMapAsync(fragment)

                // The casts to non-null types mean a null service from getSystemService throws
                // here.
                fragment.sensorManager = context.getSystemService(
                    Context.SENSOR_SERVICE,
                ) as SensorManager

                fragment.vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                // The fragment is the one listener for all seven buttons, so it has to tell them
                // apart by the clicked view.
                fragment.binding.toolBarContent.backButton.setOnClickListener(fragment)
                fragment.binding.detailsButton.setOnClickListener(fragment)
                fragment.binding.azimuthButton.setOnClickListener(fragment)
                fragment.binding.elevationButton.setOnClickListener(fragment)
                fragment.binding.lnbSkewButton.setOnClickListener(fragment)
                fragment.binding.selectionButton.setOnClickListener(fragment)
                fragment.binding.setByMapButton.setOnClickListener(fragment)

                fragment.registerSensors()

                fragment.unregisterSensors()
            }

            else -> {
                // Reached for every selector other than 2, though invoke only calls it with 3.
                val fragment = owner as SatellitesFragment
                // A fragment that is not added gets nothing, not even the adapter.
                if (fragment.isAdded) {
                    val adapter = SatelliteAdapter(
                        context,
                        fragment,
                    )
                    // The adapter is set even when no location is available, but the list is
                    // only wired up when one is.
                    fragment.adapter = adapter
                    val location =
                        payload as Location?
                    if (location != null) {
                        fragment.binding.recyclerView.layoutManager =
                            LinearLayoutManager(
                                context,
                            )
                        fragment.binding.recyclerView.adapter = adapter
                        val items =
                            SatelliteCatalogue.satellites()
                        // The same list fills allItems and itemsList; the filter gives itemsList a
                        // new list, so allItems keeps the whole catalogue.
                        with(adapter) {
                            allItems = items
                            currentLocation = location
                            itemsList = items
                            // Called after all three fields are set, so the list redraws once with
                            // the full data and the location.
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Selectors 2 and 3 run fragment setup. Every branch returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        // Any selector other than 2 or 3 does nothing; for those two, value must be a Context or
        // the cast throws.
        when (selector) {
            2 -> onContextReady(value as Context)
            3 -> onContextReady(value as Context)
        }
        return Unit
    }
}
