package ads.support

import views.ViewBinder
import android.content.Context
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.os.Vibrator
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.measurement.SatelliteCatalogue
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R
import com.valnofen.kamsatellitefinder.fragments.SateCompassFragment
import com.valnofen.kamsatellitefinder.fragments.SatellitesFragment
import java.util.concurrent.CancellationException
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
    fun onContextReady(ctx: Context) {
        when (selector) {
            2 -> {
                // Selector 2 needs a SateCompassFragment owner and a Bundle or null payload.
                val mapCtx = owner as SateCompassFragment
                val navData = mapCtx.arguments
                if (navData != null) {
                    val satellite =
                        navData.getParcelable<SatelliteInfo>(
                            mapCtx.getString(
                                R.string.str_sate_key,
                            ),
                        )
                    mapCtx.satellite = satellite
                    if (satellite != null) {
                        val satelliteName = satellite.name
                        // A null label leaves the button's existing text in place.
                        if (satelliteName != null) mapCtx.binding.selectionButton.text = satelliteName
                    }
                    // Bearings are updated whenever arguments exist, even if no satellite was
                    // found in them.
                    mapCtx.updateBearings()
                }
                mapCtx.binding.toolBarContent.titleText.text =
                    mapCtx.getString(
                        R.string.str_compass_map,
                    )

                ViewBinder.bindAds(ctx, mapCtx.binding.bottomBannerAds)
                mapCtx.binding.mapView.onCreate(payload as Bundle?)
                mapCtx.binding.mapView.getMapAsync(mapCtx)

                mapCtx.sensorManager = ctx.getSystemService(
                    Context.SENSOR_SERVICE,
                ) as SensorManager

                mapCtx.vibrator = ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                (mapCtx.binding.toolBarContent.backButton as AppCompatButton).setOnClickListener(mapCtx)
                mapCtx.binding.detailsButton.setOnClickListener(mapCtx)
                mapCtx.binding.azimuthButton.setOnClickListener(mapCtx)
                mapCtx.binding.elevationButton.setOnClickListener(mapCtx)
                mapCtx.binding.lnbSkewButton.setOnClickListener(mapCtx)
                mapCtx.binding.selectionButton.setOnClickListener(mapCtx)
                mapCtx.binding.setByMapButton.setOnClickListener(mapCtx)

                mapCtx.registerSensors()

                mapCtx.unregisterSensors()
            }

            else -> {
                // Any selector other than 2, including 3, lands here, so the owner must be a
                // SatellitesFragment and the payload a Location or null. Otherwise the casts throw
                // ClassCastException.
                val parent = owner as SatellitesFragment
                if (parent.isAdded) {
                    val bundle = SatelliteAdapter(
                        ctx,
                        parent,
                    )
                    // The presenter is set even when no location is available, but the list is
                    // only wired up when one is.
                    parent.presenter = bundle
                    val loc =
                        payload as Location?
                    if (loc != null) {
                        parent.binding.recyclerView.layoutManager =
                            LinearLayoutManager(
                                ctx,
                            )
                        parent.binding.recyclerView.adapter = bundle
                        val items =
                            SatelliteCatalogue.satellites()
                        // The same list fills allItems and itemsList; the filter gives itemsList a
                        // new list, so allItems keeps the whole catalogue.
                        with(bundle) {
                            allItems = items
                            currentLocation = loc
                            itemsList = items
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
        when (selector) {
            2 -> onContextReady(value as Context)
            3 -> onContextReady(value as Context)
        }
        return Unit
    }
}
