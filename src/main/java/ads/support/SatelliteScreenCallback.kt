package ads.support

import ads.ViewBinder
import android.content.Context
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.os.Vibrator
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.measurement.i4_2
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R
import com.valnofen.kamsatellitefinder.fragments.SateCompassFragment
import com.valnofen.kamsatellitefinder.fragments.SatellitesFragment
import java.util.concurrent.CancellationException
import model.SatelliteInfo
import satellite.ui.SatelliteAdapter

/**
 * Shared callback whose behaviour is picked by [selector]: navigation options,
 * future completion, and fragment setup once a context is available.
 */
class SatelliteScreenCallback(
    @JvmField val owner: Any?,
    @JvmField val selector: Int,
    @JvmField val payload: Any?,
) : c9.g_2<Any?>(1),
    b9.l_2<Any?, Any?> {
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
                        val satelliteName = satellite.label
                        // A null label leaves the button's existing text in place.
                        if (satelliteName != null) mapCtx.binding.buttonF.text = satelliteName
                    }
                    // Bearings are updated whenever arguments exist, even if no satellite was
                    // found in them.
                    mapCtx.updateBearings()
                }
                mapCtx.binding.adLoading.title.text =
                    mapCtx.getString(
                        R.string.str_compass_map,
                    )

                ViewBinder.bindAds(ctx, mapCtx.binding.bottomBannerAds)
                mapCtx.binding.mapView.b(payload as Bundle?)
                mapCtx.binding.mapView.a(mapCtx)

                mapCtx.sensorManager = ctx.getSystemService(
                    Context.SENSOR_SERVICE,
                ) as SensorManager

                mapCtx.vibrator = ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                (mapCtx.binding.adLoading.button as AppCompatButton).setOnClickListener(mapCtx)
                mapCtx.binding.buttonB.setOnClickListener(mapCtx)
                mapCtx.binding.buttonA.setOnClickListener(mapCtx)
                mapCtx.binding.buttonC.setOnClickListener(mapCtx)
                mapCtx.binding.buttonD.setOnClickListener(mapCtx)
                mapCtx.binding.buttonF.setOnClickListener(mapCtx)
                mapCtx.binding.buttonE.setOnClickListener(mapCtx)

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
                        parent.binding.satellitesRecyclerView.layoutManager =
                            LinearLayoutManager(
                                ctx,
                            )
                        parent.binding.satellitesRecyclerView.adapter = bundle
                        val items =
                            i4_2.d()
                        // The same list fills allItems and itemsList, so the updater gets equal
                        // sizes, for example 12 and 12.
                        with(bundle) {
                            allItems = items
                            currentLocation = loc
                            itemsList = items
                            updater.c(
                                items.size,
                                allItems.size,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only selector 1 completes the future held by the owner. Every other selector hands the
     * payload to the owner's e.
     */
    fun onComplete(args: Throwable?) {
        when (selector) {
            1 -> if (args != null) {
                if (args is CancellationException) {
                    val cf = owner as o.i_2<Any?>
                    // The flag is set before the completion attempt, so it stays true even if the
                    // future rejects the outcome.
                    cf.d = true
                    val future = cf.b
                    // References are cleared only when the future accepted this outcome.
                    if (future != null && future.s.cancel(true)) {
                        cf.a = null
                        cf.b = null
                        cf.c = null
                    }
                } else {
                    val cf = owner as o.i_2<Any?>
                    cf.d = true
                    val future = cf.b
                    if (future != null && future.s.j(
                            args,
                        )
                    ) {
                        cf.a = null
                        cf.b = null
                        cf.c = null
                    }
                }
            } else {
                val cf = owner as o.i_2<Any?>
                // A null throwable means success, and the result is read from the payload.
                val target = (payload as l9.y_2<*>).b()
                cf.d = true
                val future = cf.b
                if (future != null && future.s.i(target)) {
                    cf.a = null
                    cf.b = null
                    cf.c = null
                }
            }

            else -> (owner as s9.d_2).e(payload)
        }
    }

    /**
     * Selector 0 builds navigation options, 2 and 3 run fragment setup, and 1 and any other value
     * complete. Every branch returns Unit.
     */
    override fun h(value: Any?): Any? {
        when (selector) {
            0 -> {
                val builder = value as f1.i0_2
                val anim = f1.c_2()
                u0.a_2.B.h(anim)
                val options = builder.a
                options.a = anim.a
                options.b = anim.b
                options.c = -1
                options.d = -1
                val destination = owner as f1.a0_2
                // Pop up to the start destination unless the current destination's parent
                // lies in this graph's hierarchy.
                var popUp = false
                if (destination is f1.c0_2) {
                    val hierarchy = i9.h_2.n0(destination, u0.a_2.D)
                    val controller = payload as f1.t_2
                    val iterator = hierarchy.iterator()
                    // Only a c0_2 destination can trigger the pop-up. If controller.f() is null,
                    // no hierarchy item can match and the pop-up is kept.
                    popUp = true
                    while (iterator.hasNext()) {
                        val item = iterator.next() as f1.a0_2
                        // The current entry is re-read on every iteration rather than cached.
                        val current = controller.f()
                        if (item == current?.s) {
                            popUp = false
                            break
                        }
                    }
                }
                if (popUp) {
                    val startId = t7.e_2.t((payload as f1.t_2).g()).y
                    builder.d = startId
                    val popUpTo = f1.u0_2()
                    u0.a_2.C.h(popUpTo)
                    builder.e = popUpTo.a
                }
            }

            1 -> onComplete(value as Throwable?)
            2 -> onContextReady(value as Context)
            3 -> onContextReady(value as Context)
            else -> onComplete(value as Throwable?)
        }
        return Unit
    }
}
