/*
 * Sets up the home route screen as a function object whose mode picks the job. Mode 0 makes the
 * fragment the click and navigation-item listener, runs a mode-1 instance inline for the native
 * ad, stores this fragment in MainActivity's static slots and starts an interstitial load. Mode 1
 * builds a native AdLoader and either requests a new ad when NativeAdCache holds none, or inflates
 * and fills an ad view from the cached one. Both modes cast the binding's holder to MainBinding.
 */
package app.camera

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R
import com.valnofen.kamsatellitefinder.activities.MainActivity
import com.valnofen.kamsatellitefinder.fragments.RouteFragment
import nativeads.NativeAdCache
import navigation.NavHelper
import ads.AdManager
import ads.NativeAdCallback
import ads.NativeAdLoadedListener
import app.ui.binding.MainBinding

class RouteSetup(
    private val fragment: RouteFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    /**
     * Either mode casts p1 to Context, so a non-Context argument throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> setUpScreen(p1 as Context)
            else -> showNativeAd(p1 as Context)
        }
    }

    // mode 0: wires the click listeners, loads the native ad and registers the activity callbacks
    private fun setUpScreen(ctx: Context) {
        (fragment.binding.holder as MainBinding).drawerIcon.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).searchButton.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).arViewsParent.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).compassParent.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).levelMeterParent.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).qiblaParent.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).speedometerParent.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).satellitesParent.setOnClickListener(fragment)
        (fragment.binding.holder as MainBinding).liveLocationParent.setOnClickListener(fragment)
        (fragment.binding.extra as NavigationView).setNavigationItemSelectedListener(fragment)
        // The native ad is set up only while the fragment's context is non-null, and it uses that
        // context rather than ctx.
        val context = fragment.context
        // This instance is invoked directly rather than posted, so the native ad setup finishes
        // before the MainActivity slots below are assigned.
        val nativeAdSetup = RouteSetup(fragment, 1)
        if (context != null) {
            nativeAdSetup(context)
        }
        // These are static slots on MainActivity, so each mode-0 run replaces the previous
        // fragment's callbacks and keeps this fragment referenced.
        // pendingTarget is what MainActivity resumes after a permission grant (1 = this home screen).
        MainActivity.pendingTarget = FragmentRef(1, fragment)
        MainActivity.sharedState = RouteHolder(fragment)
        // This runs on every mode-0 call with ctx, whether or not a native ad was set up above.
        AdManager.loadInterstitial(ctx)
    }

    // mode 1: shows the cached native ad or requests a new one
    private fun showNativeAd(ctx: Context) {
        val adsHolder = (fragment.binding.holder as MainBinding).adsSection.adsHolder
        val adsLoader = (fragment.binding.holder as MainBinding).adsSection.adsLoader
        // With native ads disabled nothing happens, and both views keep their current visibility.
        if (NavHelper.nativeAdEnabled) {
            val builder = AdLoader.Builder(ctx, NavHelper.nativeAdUnitId)
            val callback = NativeAdCallback(ctx, adsHolder, adsLoader)
            builder.forNativeAd(callback)
            val options = VideoOptions.Builder().setStartMuted(true).build()
            builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(options).build())
            builder.withAdListener(NativeAdLoadedListener(adsHolder, 0))
            val loader = builder.build()
            // The loader is built on both branches but only sends a request when the cache is
            // empty. The cached ad is not cleared here, so each call with a cached ad shows that
            // same ad again.
            if (NativeAdCache.cachedNativeAd == null) {
                loader.loadAd(AdRequest.Builder().build())
                Log.d("ContentValues", " native ad request")
            } else {
                val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The view is inflated with no parent, then attached to adsHolder below.
                val adView = inflater.inflate(R.layout.custom_admob_native, null) as NativeAdView
                adsHolder.setVisibility(View.VISIBLE)
                adsLoader.setVisibility(View.GONE)
                val nativeAd = NativeAdCache.cachedNativeAd!!
                NativeAdCache.populateNativeAdView(nativeAd, adView)
                // Clearing first keeps a single ad view in the holder when this mode runs more
                // than once.
                adsHolder.removeAllViews()
                adsHolder.addView(adView)
            }
        }
    }
}
