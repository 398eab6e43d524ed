package app.camera

import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import adinternal.AdsFlagsParcel
import adlog.AdLogger
import admob.LoadRequest
import admob.MediaOptions
import admob.NativeLoaderBuilder
import adrequest.LoadRequestBuilder
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.ni
import com.google.android.gms.internal.ads.wg
import com.google.android.material.navigation.NavigationView
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R
import com.valnofen.kamsatellitefinder.activities.MainActivity
import com.valnofen.kamsatellitefinder.fragments.RouteFragment
import nativeads.NativeAdCache
import utils.NavHelper
import ads.AdManager
import ads.NativeAdCallback
import ads.NativeAdLoadedListener
import app.ui.binding.MainBinding

class RouteSetup(
    private val fragment: RouteFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> onMode0(p1 as Context)
            else -> onMode1(p1 as Context)
        }
    }

    // mode 0: wires the click listeners, loads the native ad and registers the activity callbacks
    private fun onMode0(ctx: Context) {
        (fragment.binding.holder as MainBinding).firstOption.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).secondOption.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).thirdOption.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).fourthOption.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).fifthOption.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).sixthOption.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).seventhOption.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).eighthOption.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).ninthOption.setOnClickListener(fragment)
        (fragment.binding.navigationView as NavigationView).setNavigationItemSelectedListener(fragment)
        // The native ad is set up only while attachedContext is non-null, and it uses that context
        // rather than ctx.
        val context = fragment.attachedContext
        val nativeAdSetup = RouteSetup(fragment, 1)
        if (context != null) {
            nativeAdSetup(context)
        }
        // These are static slots on MainActivity, so each mode-0 run replaces the previous
        // fragment's callbacks and keeps this fragment referenced.
        MainActivity.routeCallback = RouteFragmentCallback(1, fragment)
        MainActivity.routeListener = RouteFragmentListener(fragment)
        AdManager.load(ctx)
    }

    // mode 1: shows the cached native ad or requests a new one
    private fun onMode1(ctx: Context) {
        val adsHolder = (fragment.binding.holder as MainBinding).homeNative.adsHolder
        val adsLoader = (fragment.binding.holder as MainBinding).homeNative.adsLoader
        // When native ads are disabled, nothing runs and the visibility of holder and loader is
        // left unchanged.
        if (NavHelper.nativeAdEnabled) {
            val builder = NativeLoaderBuilder(ctx, NavHelper.nativeAdUnitId)
            val service = builder.service
            val callback = NativeAdCallback(ctx, adsHolder, adsLoader)
            // A RemoteException is only logged, so loading goes on without this listener.
            try {
                service.addNativeListener(ni(1, callback))
            } catch (e: RemoteException) {
                AdLogger.logError("Failed to add google native ad listener", e)
            }
            // Video in the native ad starts muted.
            val optionsBuilder = MediaOptions(0)
            optionsBuilder.startMuted = true
            val options = MediaOptions(optionsBuilder)
            try {
                service.setNativeOptions(wg(4, false, -1, false, 1, AdsFlagsParcel(options), false, 0, 0, false))
            } catch (e: RemoteException) {
                AdLogger.logError("Failed to specify native ad options", e)
            }
            // This listener is added to the builder between the two option calls.
            builder.withListener(NativeAdLoadedListener(adsHolder, 0))
            try {
                service.setNativeOptions(wg(4, false, -1, false, 1, AdsFlagsParcel(options), false, 0, 0, false))
            } catch (e: RemoteException) {
                AdLogger.logError("Failed to specify native ad options", e)
            }
            val loader = builder.build()
            // A cached native ad is shown directly. A new request is made only when the cache is
            // empty.
            if (NativeAdCache.cachedNativeAd == null) {
                val requestBuilder = LoadRequestBuilder(12)
                loader.load(LoadRequest(requestBuilder))
                Log.d("ContentValues", " native ad request")
            } else {
                val inflater = ctx.getSystemService("layout_inflater") as LayoutInflater
                val adView = inflater.inflate(R.layout.custom_admob_native, null) as NativeAdView
                // 0 is VISIBLE and 8 is GONE, so the ad container shows and the loading view
                // hides.
                adsHolder.setVisibility(0)
                adsLoader.setVisibility(8)
                val nativeAd = NativeAdCache.cachedNativeAd!!
                NativeAdCache.populateNativeAdView(nativeAd, adView)
                // Clearing first keeps repeated runs from stacking several ad views in the holder.
                adsHolder.removeAllViews()
                adsHolder.addView(adView)
            }
        }
    }
}
