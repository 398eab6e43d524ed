package app.ui.callbacks

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatButton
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
import androidx.navigation.fragment.NavHostFragment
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
    override fun invoke(argument: Any?) {
        when (mode) {
            0 -> navigate(argument as Bundle)
            1 -> openFromCompass(argument as Context)
            2 -> openFromRoute(argument as Context)
            3 -> openFromMap(argument as Context)
            else -> navigateFromSatellites(argument as Bundle)
        }
    }

    // mode 0: navigates through the nav host's controller
    private fun navigate(bundle: Bundle) {
        NavHostFragment.findNavController(target).navigate(index, bundle)
    }

    // mode 1: CompassFragment, shows the ad overlay and navigates after a delay, or navigates at once
    private fun openFromCompass(ctx: Context) {
        // This path needs both a loaded interstitial and adLoaded, while mode 2 only checks the
        // interstitial.
        if (AdManager.interstitialAd != null && AdManager.adLoaded) {
            val binding = (target as CompassFragment).binding
            binding.adLoading.root.setVisibility(View.VISIBLE)
            binding.blankView.setVisibility(View.VISIBLE)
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

    // mode 2: RouteFragment, the same once the device is online, else the no-internet dialog
    private fun openFromRoute(ctx: Context) {
        val connectivity = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.getActiveNetwork()
        val capabilities = network?.let { connectivity.getNetworkCapabilities(it) }
        // Any other transport, such as Bluetooth or VPN alone, counts as offline and shows the
        // dialog.
        val hasInternet = network != null && capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        if (hasInternet) {
            if (AdManager.interstitialAd != null) {
                val binding = (target as RouteFragment).binding
                (binding.holder as MainBinding).adLoading.root.setVisibility(View.VISIBLE)
                (binding.holder as MainBinding).blankView.setVisibility(View.VISIBLE)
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
    private fun openFromMap(ctx: Context) {
        val fragment = target as SateMapFragment
        SatelliteHelpers.navigateWithSatellite(
            ctx,
            fragment.requireParentFragment(),
            index,
            fragment.satellite,
            (fragment.getBinding() as MapControlsBinding).root
        )
    }

    // mode 4 and above: navigates from SatellitesFragment
    private fun navigateFromSatellites(bundle: Bundle) {
        NavHostFragment.findNavController(target as SatellitesFragment).navigate(index, bundle)
    }
}
