/*
 * Hosts the navigation graph and turns runtime permission results into a deferred screen opening.
 * onCreate inflates the layout, takes the NavController from the nav host and installs the back
 * handler. pendingTarget holds the FragmentRef to open once permissions are granted.
 * onRequestPermissionsResult casts that reference's fragment by its index and calls its navigation
 * method. requestStage and pendingTarget persist between permission callbacks, and
 * prepareNavigation clears both.
 */
package com.valnofen.kamsatellitefinder.activities

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.MainBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.camera.FragmentRef
import app.camera.RouteHolder
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R
import com.valnofen.kamsatellitefinder.fragments.CompassFragment
import com.valnofen.kamsatellitefinder.fragments.RouteFragment
import com.valnofen.kamsatellitefinder.fragments.SatSelectionFragment
import utils.AppUtils
import managers.PermissionManager
import views.ViewBinder

class MainActivity : AppCompatActivity() {
    lateinit var permissionManager: PermissionManager
    var navController: NavController? = null
    /**
     * Counts granted entries seen for codes 100 and 103 across callbacks. It returns to 0 when one
     * of those codes acts or when prepareNavigation runs.
     */
    var requestStage = 0

    companion object {
        @JvmField var sharedState: RouteHolder? = null
        /**
         * As a companion field, one value is shared by every MainActivity instance. While it is
         * null, onRequestPermissionsResult skips each granted entry.
         */
        @JvmField var pendingTarget: FragmentRef? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // The inflated tree must contain the nav host container. Otherwise setup stops here,
        // before setContentView, with the resource name in the message.
        if (ViewBinder.findChildViewById(view, R.id.nav_host_fragment) as FragmentContainerView? == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nav_host_fragment))
        }
        setContentView(view as ConstraintLayout)

        val actionBar = supportActionBar
        if (actionBar != null && actionBar.isShowing) {
            actionBar.hide()
        }
        window.statusBarColor = Color.parseColor("#27354F")

        // The guard keeps an instance that is already set. hasAllPermissions and
        // onRequestPermissionsResult repeat it in case they run first.
        if (!::permissionManager.isInitialized) permissionManager = PermissionManager(this)

        val finalHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = finalHost.navController

        onBackPressedDispatcher.addCallback(this, MainBackPressedCallback(this))
    }

    fun callSuperOnResume() { super.onResume() }

    /** A screen opens after a full-screen ad: a permission answer still pending runs no older tile's action. */
    fun prepareNavigation() {
        pendingTarget = null
        requestStage = 0
    }

    /**
     * Returns true only when every listed permission is granted, and an empty array gives true. A
     * missing permission with no rationale returns false at once. A missing one with a rationale
     * is queued, and any queued entry makes the final result false.
     */
    fun hasAllPermissions(permissions: Array<String>): Boolean {
        if (!::permissionManager.isInitialized) permissionManager = PermissionManager(this)
        val manager = permissionManager
        val pending = ArrayList<String>()
        for (permission in permissions) {
            val activity = manager.activity
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Not granted and no rationale to show
                if (!(ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ||
                            activity.shouldShowRequestPermissionRationale(permission))) {
                    return false
                }
                pending.add(permission)
            }
        }
        return pending.isEmpty()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (!::permissionManager.isInitialized) permissionManager = PermissionManager(this)

        // Other request codes are ignored. Each entry is handled on its own, so every denied
        // permission shows its own toast while granted entries can still act.
        if (requestCode == 100 || requestCode == 103 || requestCode == 104) {
            for (index in permissions.indices) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    // pendingTarget is not cleared after acting. So code 104, which has no stage
                    // check, acts on each granted entry once all of PERMISSIONS_104 pass.
                    val target = pendingTarget ?: continue
                    // Codes 100 and 103 act only once requestStage has reached 1 or 2
                    when (requestCode) {
                        100 -> {
                            if (!hasAllPermissions(PermissionManager.PERMISSIONS_100)) continue
                            // Example, starting at stage 0: in a result with two granted entries,
                            // the first moves the stage to 1 and the second acts. A one-entry
                            // result only advances the stage, so the next code-100 result acts.
                            if (requestStage != 1) {
                                requestStage++
                                continue
                            }
                            requestStage = 0
                        }
                        103 -> {
                            if (!hasAllPermissions(PermissionManager.PERMISSIONS_103)) continue
                            // Code 103 needs three granted entries in total, possibly spread over
                            // several callbacks. The stage goes 0 to 1, then 1 to 2, then the
                            // third entry acts and resets it to 0.
                            if (requestStage != 2) {
                                requestStage++
                                continue
                            }
                            requestStage = 0
                        }
                        else -> if (!hasAllPermissions(PermissionManager.PERMISSIONS_104)) continue
                    }
                    // pendingTarget's fragment must match its index, or the cast throws. Index 0
                    // needs CompassFragment, 1 needs RouteFragment, and anything else needs
                    // SatSelectionFragment.
                    when (target.index) {
                        0 -> {
                            val fragment = target.fragment as CompassFragment
                            fragment.navigateTo(fragment.selectedIndex, false)
                        }
                        1 -> {
                            val fragment = target.fragment as RouteFragment
                            fragment.openScreen(fragment.selectedIndex)
                        }
                        else -> {
                            val fragment = target.fragment as SatSelectionFragment
                            fragment.navigateToSection(fragment.pendingRequestCode, false)
                        }
                    }
                } else {
                    AppUtils.showToast(this, "Permission Denied")
                }
            }
        }
    }

    override fun onResume() { super.onResume() }
}
