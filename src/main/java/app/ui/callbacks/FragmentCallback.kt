package app.ui.callbacks

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import callbacks.DialogClickListener
import tasks.DelayedCallback
import com.google.android.gms.internal.measurement.SatelliteHelpers
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R
import com.valnofen.kamsatellitefinder.fragments.CompassFragment
import com.valnofen.kamsatellitefinder.fragments.RouteFragment
import com.valnofen.kamsatellitefinder.fragments.SateMapFragment
import com.valnofen.kamsatellitefinder.fragments.SatellitesFragment
import app.camera.RouteActionTask
import navigation.NavHelper
import ads.AdManager
import app.ui.binding.MainBinding
import app.ui.binding.MapControlsBinding

/**
 * The mode decides which fragment type target is cast to and which argument type invoke expects. A
 * mismatched pairing fails with ClassCastException.
 */
class FragmentCallback(
    private val target: Fragment,
    private val index: Int,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> onMode0(p1 as Bundle)
            1 -> onMode1(p1 as Context)
            2 -> onMode2(p1 as Context)
            3 -> onMode3(p1 as Context)
            else -> onMode4(p1 as Bundle)
        }
    }

    // mode 0: navigates through the nav host's controller
    private fun onMode0(bundle: Bundle) {
        NavHelper.findNavController(target).navigate(index, bundle)
    }

    // mode 1: inline ad-with-delayed-navigate + navigate-fallback (CompassFragment paths)
    private fun onMode1(ctx: Context) {
        // This path needs both a loaded interstitial and adReady, while mode 2 only checks the
        // interstitial.
        if (AdManager.interstitialAd != null && AdManager.adLoaded) {
            val v = (target as CompassFragment).binding
            (v.adLoading.root as ConstraintLayout).setVisibility(0)
            v.header.setVisibility(0)
            // The loading overlay stays visible for 1500 ms before the delayed navigation task
            // runs.
            Handler(Looper.getMainLooper()).postDelayed(
                DelayedCallback(target, index, 2),
                1500L
            )
        } else {
            (target as CompassFragment).onDelayedNavigate(index, false)
        }
    }

    // mode 2: RouteFragment internet-check + ad-with-delayed-navigate + navigate-fallback
    private fun onMode2(ctx: Context) {
        // "connectivity" is the connectivity service name, so this cast always holds.
        val connectivity = ctx.getSystemService("connectivity") as ConnectivityManager
        val network = connectivity.getActiveNetwork()
        val capabilities = network?.let { connectivity.getNetworkCapabilities(it) }
        // Transport 1 is Wi-Fi, 0 is cellular and 3 is Ethernet. Any other transport, such as
        // Bluetooth or VPN alone, counts as offline and shows the dialog.
        val hasInternet = network != null && capabilities != null && (
                capabilities.hasTransport(1) ||
                        capabilities.hasTransport(0) ||
                        capabilities.hasTransport(3))
        if (hasInternet) {
            if (AdManager.interstitialAd != null) {
                val v = (target as RouteFragment).binding
                ((v.holder as MainBinding).adLoading.root as ConstraintLayout).setVisibility(0)
                (v.holder as MainBinding).divider.setVisibility(0)
                Handler(Looper.getMainLooper()).postDelayed(
                    RouteActionTask(target as RouteFragment, index, 1),
                    1500L
                )
            } else {
                (target as RouteFragment).openScreen(index)
            }
        } else {
            // A new dialog is built on every offline tap. Its cancel button is wired through
            // DialogClickListener selector 1.
            val dialog = Dialog(ctx)
            dialog.setContentView(R.layout.no_internt_dialog)
            dialog.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
            val cancel = dialog.findViewById<AppCompatButton>(R.id.exitNo)
            cancel!!.setOnClickListener(DialogClickListener(dialog, 1))
            if (!dialog.isShowing()) dialog.show()
        }
    }

    // mode 3: SateMapFragment, hands the map state over to SatelliteHelpers.navigateWithSatellite
    private fun onMode3(ctx: Context) {
        val dest = target as SateMapFragment
        SatelliteHelpers.navigateWithSatellite(
            ctx,
            dest.requireParentFragment(),
            index,
            dest.satellite,
            (dest.getBinding() as MapControlsBinding).root
        )
    }

    // mode 4 and above: navigates from SatellitesFragment
    private fun onMode4(bundle: Bundle) {
        NavHelper.findNavController(target as SatellitesFragment).navigate(index, bundle)
    }
}
