/*
 * Builds a full-screen landscape AR screen by hand: a camera preview at the bottom, a
 * CompassOverlayView drawn over it, and a stack of text, search, cursor, icon and loading layouts
 * placed above both. onCreate restores saved location state, builds and attaches the views through
 * setupViews, starts the loading animation and schedules a posted task. It then asks for fine
 * location, and once that is granted it passes the fused client's last location to an ArViewsTask.
 * The companion's updateSatellites needs the views from onCreate. For each satellite entry ticked
 * in the "pref" file, it computes elevation and compass bearing for the observer and adds a label
 * to skyView's overlays. Orientation sensors are registered in onResume and unregistered in
 * onPause and onDestroy.
 */
package com.valnofen.kamsatellitefinder.activities

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.datepicker.ScreenClickListener
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R
import com.valnofen.kamsatellitefinder.arsatelliteview.main.SatellitesActivity

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import androidx.appcompat.app.AppCompatActivity

import app.ar.CompassOverlayView
import app.callbacks.ArViewsTask
import app.callbacks.ForwardingConsumer
import markers.SatelliteMarker
import overlays.SatelliteLabel
import overlays.HorizonLine
import satellites.OrbitPoint
import arscene.CameraPreview

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskExecutors

import java.text.NumberFormat
import java.util.Locale

import androidx.core.app.ActivityCompat

import viewmodel.SatelliteViewModel

import androidx.core.content.ContextCompat

class ArViewsActivity : AppCompatActivity(){


    /**
     * setupViews gives these three texts "None" placeholders and hides them with GONE, and no
     * shown code makes them visible again.
     */
    private var targetText: TextView? = null
    private var azimuthText: TextView? = null
    private var elevationText: TextView? = null

    /**
     * setupViews places these at the top of infoLayout with the text "Loading..."; they are
     * public, so code outside this class can set them.
     */
    @JvmField var latitudeText: TextView? = null
    @JvmField var longitudeText: TextView? = null
    private var loadingImage: ImageView? = null
    @JvmField var startLongitudeOffset = 0.0
    @JvmField var endLongitudeOffset = 0.0

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    @JvmField var viewModel: SatelliteViewModel? = null

    private var mainLayout: LinearLayout? = null
    private var iconLayout: LinearLayout? = null
    private var infoLayout: LinearLayout? = null
    /**
     * setupViews replaces this with MATCH_PARENT width and WRAP_CONTENT height. That one object is
     * then shared by infoLayout, searchLayout, mainLayout, searchPanel and loadingImage, so
     * changing it changes all of them.
     */
    private var matchLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    private var titleLayout: LinearLayout? = null
    private var footerLayout: LinearLayout? = null
    private var searchLayout: LinearLayout? = null
    private var searchField: EditText? = null
    private var searchPanel: LinearLayout? = null
    private var searchResultsList: ListView? = null
    @JvmField var loadingContainer: LinearLayout? = null

    /**
     * This is the same file name that updateSatellites opens by its literal "pref" to read the
     * per-satellite "check" flags. It is a different file from the one stored in preferences.
     */
    @JvmField val prefsName = "pref"
    @JvmField val degreeSign = '\u00B0'
    /**
     * onRequestPermissionsResult only reacts to this request code.
     */
    private val permissionRequestCode = 1

    private var cameraView: CameraPreview? = null
    @JvmField var skyView: CompassOverlayView? = null

    private var dividerHorizontal: View? = null
    private var dividerVertical: View? = null
    private var cursorLayout: LinearLayout? = null

    private var dividerRow: LinearLayout? = null
    private var verticalDividerRow: LinearLayout? = null
    private var bottomLayout: LinearLayout? = null
    private var headerLayout: LinearLayout? = null
    @JvmField var progressBar: ProgressBar? = null
    private var rootFrame: FrameLayout? = null

    /**
     * Holds the elevation in radians of the last entry computed by updateSatellites and is
     * overwritten for each entry in its loop.
     */
    private var elevationAngle:Double = 0.0
    @JvmField var northLabel = "N"
    private var paddingSmall = 0
    private var marginSmall = 0

    /**
     * Holds a view id. When it equals R.id.satellitename, labels show the satellite name; any
     * other value shows the longitude with W or E. It is read from preferences in onCreate and
     * again in each onResume.
     */
    private var displayType: Int = 0
    private var hasFix = false
    /**
     * updateSatellites replaces this with a new SatelliteLabel for each ticked entry.
     */
    private var satelliteLabel: SatelliteLabel? = null
    @JvmField var currentMarker: SatelliteMarker? = null

    /**
     * Opened in onCreate on its own file, separate from "pref"; it holds autogps, mode_pro,
     * display_type and horizon_check.
     */
    @JvmField var preferences: SharedPreferences? = null
    /**
     * Bundle keys shared by onSaveInstanceState and the restore block in onCreate.
     */
    private val locationUpdatesKey = "requesting-location-updates"
    private val lastUpdatedKey = "last-updated-time-string"
    @JvmField var requestingLocationUpdates:Boolean = false
    @JvmField var lastLocation:Location? = null
    @JvmField var lastUpdatedTime:String? = null

    /**
     * Set up in onCreate with the English locale and exactly two fraction digits, so 45.5 formats
     * as "45.50" with a dot whatever the device locale.
     */
    @JvmField var coordinateFormat: NumberFormat? = null
    @JvmField var startLongitudeRad = 0.0
    @JvmField var endLongitudeRad = 0.0



    companion object{

        /**
         * The delay in milliseconds, 5 × 1000 = 5000, used when onCreate posts its task.
         */
        @JvmField var updateIntervalMillis = 5 * 1000
        /**
         * These are static, so they can be reached without an activity instance; each onCreate
         * assigns new views to them.
         */
        @JvmField
        var cursorView: ImageView? = null
        @JvmField
        var titleView: TextView? = null


        /**
         * Does nothing unless activity.skyView is set, so it must run after onCreate. A horizon
         * overlay is added when horizon_check is true, and true is the default when the key is
         * missing. Only entries at 5° of elevation or more get a label. postInvalidate at the end
         * asks skyView to redraw, and it may be called from a non-UI thread.
         */
        @JvmStatic
        fun updateSatellites(activity: ArViewsActivity, latitude: Double, longitude: Double) {

            val satellites = SatellitesActivity.satelliteList


            // Opens the same file as prefsName, written as a literal because this code has no
            // instance field to hand.
            val prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE)
            val skyView = activity.skyView

            if (skyView != null) {
                if (activity.preferences != null && activity.preferences!!.getBoolean("horizon_check", true)) {
                    val horizon = HorizonLine(activity)
                    skyView.overlays.add(horizon)
                }

                // Math's trigonometric functions take radians, so both observer angles are
                // converted once, before the loop.
                val latitudeRad = Math.toRadians(latitude)
                val longitudeRad = Math.toRadians(longitude)

                // The preference key "check" + name is the one SatellitesActivity writes for
                // OrbitPoint.entries[i]; entries holds 157 points.
                for (i in 0 until 157) {
                    if (prefs.getBoolean("check" + OrbitPoint.entries[i].name, false)) {
                        // A label is created for every ticked entry, but it reaches the overlays
                        // only if the elevation test below passes.
                        activity.satelliteLabel = SatelliteLabel(activity)

                        val orbitPoints = OrbitPoint.entries
                        val satelliteLongitude = orbitPoints[i].longitude
                        val satelliteLongitudeRad = Math.toRadians(satelliteLongitude.toDouble())
                        // The longitude difference in radians; it is positive when the satellite
                        // lies east of the observer.
                        var gamma = satelliteLongitudeRad - longitudeRad
                        var elevationNumerator = Math.cos(latitudeRad) * Math.cos(gamma) - 0.15119999647140503
                        // Elevation comes from atan(elevationTangent). For an observer at 45° N with a
                        // satellite 10° east of them, gamma is 0.1745 rad, elevationNumerator is 0.6964
                        // - 0.1512 = 0.5452, and the root is 0.7177. That gives elevationTangent 0.7597 and an
                        // elevation of about 37.2°. When the observer is on the equator at the
                        // satellite's longitude, the root is 0, elevationTangent becomes +Infinity and atan
                        // returns exactly 90°.
                        val elevationTangent = elevationNumerator / Math.sqrt(1.0 - Math.pow(Math.cos(latitudeRad), 2.0) * Math.pow(Math.cos(gamma), 2.0))
                        activity.elevationAngle = Math.atan(elevationTangent)
                        // Entries under 5° are dropped. For example, at 70° N with a satellite 60°
                        // away, the numerator is 0.1710 − 0.1512 = 0.0198, the tangent is 0.0201,
                        // and the elevation of about 1.15° is skipped. A negative numerator gives
                        // a negative elevation, which is always skipped.
                        if (Math.toDegrees(activity.elevationAngle) >= 5) {
                            // Satellites are taken to lie on the equator.
                            val satelliteLatitudeRad = 0.0

                            // With the satellite latitude at 0, this reduces to sin(gamma), and
                            // cosCentralAngle reduces to cos(latitude)·cos(gamma). sin(acos(x)) is
                            // never negative, so the sign of the result follows the sign of
                            // sin(gamma).
                            var azimuthNumerator = Math.cos(satelliteLatitudeRad) * Math.sin(gamma)
                            val cosCentralAngle = Math.sin(satelliteLatitudeRad) * Math.sin(latitudeRad) + Math.cos(satelliteLatitudeRad) * Math.cos(latitudeRad) * Math.cos(gamma)
                            val sinCentralAngle = Math.sin(Math.acos(cosCentralAngle))
                            // gamma is reused here to hold the sine of the azimuth angle,
                            // replacing the longitude difference. With the 45° N, 10° east
                            // example, azimuthNumerator is 0.1736 and the denominator is 0.7178, so gamma is
                            // 0.2419 and azimuthAngle is about 14.0°. When the satellite is
                            // straight overhead, azimuthNumerator and the denominator are both 0 and the result
                            // is NaN.
                            gamma = azimuthNumerator / sinCentralAngle
                            // asin returns a value between -90° and 90°, so azimuthAngle is
                            // negative when the satellite lies west of the observer.
                            val azimuthAngle = Math.toDegrees(Math.asin(gamma))

                            var direction = azimuthAngle
                            // This turns azimuthAngle into a compass bearing. In the northern
                            // hemisphere with a different longitude, the bearing is 180 -
                            // azimuthAngle, so the example gives 166°, just east of south. In the
                            // southern hemisphere with the satellite to the west, it is
                            // azimuthAngle + 360. In the southern hemisphere with the satellite to
                            // the east or at the same longitude, azimuthAngle is kept as is.
                            if (0.0 <= latitudeRad || satelliteLongitudeRad <= longitudeRad) {
                                // As a west example, at 45° N with the satellite 10° west,
                                // azimuthAngle is −14.0° and direction becomes 194°. At 30° S with
                                // the satellite 20° west, azimuthAngle is about −36.0° and
                                // direction becomes about 323.9°.
                                if (0.0 < latitudeRad && satelliteLongitudeRad < longitudeRad || 0.0 < latitudeRad && satelliteLongitudeRad > longitudeRad) {
                                    direction = 180 - azimuthAngle
                                } else if (0.0 > latitudeRad && satelliteLongitudeRad < longitudeRad) {
                                    direction = azimuthAngle + 360
                                }
                            }

                            val marker = activity.satelliteLabel
                            if (marker != null) {
                                marker.azimuth = direction.toFloat()
                                marker.elevation = Math.toDegrees(activity.elevationAngle).toFloat()

                                // When the name is not shown, the absolute longitude is used with
                                // a W suffix for negative values, so −30 is shown as 30 followed
                                // by "° W".
                                if (activity.displayType == R.id.satellitename) {
                                    marker.label = orbitPoints[i].name
                                } else if (orbitPoints[i].longitude < 0) {
                                    marker.label = "" + Math.abs(orbitPoints[i].longitude) + "\u00b0 W"
                                } else {
                                    marker.label = "" + Math.abs(orbitPoints[i].longitude) + "\u00b0 E"
                                }

                                skyView.overlays.add(marker)
                            }
                        }
                    }
                }
                skyView.postInvalidate()
            }

        }

    }



    /**
     * View setup, the animation start and task scheduling all sit inside the try. Any exception
     * there is printed and onCreate goes on to the permission check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // Window features must be requested before any content view is set; both requests here
        // come before setContentView.
        delegate.requestWindowFeature(Window.FEATURE_NO_TITLE) // Request a window without a title bar
        window.setFlags(
         WindowManager.LayoutParams.FLAG_FULLSCREEN,
         WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) // Make fullscreen

        // ViewModelProvider returns the same SatelliteViewModel for this activity across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(SatelliteViewModel::class.java)

        // Retrieve and restore values stored in the bundle
        if (savedInstanceState != null) {

            // Restore updates previously requested by the user.
            if (savedInstanceState
                    .keySet().contains(locationUpdatesKey)) {
                requestingLocationUpdates = savedInstanceState.getBoolean(locationUpdatesKey)
            }

            // Restore the location.
            if (savedInstanceState.keySet().contains("location")) {
                lastLocation = savedInstanceState.getParcelable("location")
            }

            // Restore the time of the last update.
            if (savedInstanceState.keySet().contains(lastUpdatedKey)) {
                lastUpdatedTime = savedInstanceState.getString(lastUpdatedKey)
            }
        }



        // These are created before setupViews, which configures them and adds them to rootFrame.
        // loadingContainer and loadingImage are the exception: setupViews creates them itself.
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyle)
        rootFrame = FrameLayout(this)
        mainLayout = LinearLayout(this)
        searchPanel = LinearLayout(this)
        searchLayout = LinearLayout(this)
        searchField = EditText(this)
        headerLayout = LinearLayout(this)
        dividerRow = LinearLayout(this)
        cursorLayout = LinearLayout(this)
        verticalDividerRow = LinearLayout(this)
        bottomLayout = LinearLayout(this)
        infoLayout = LinearLayout(this)
        footerLayout = LinearLayout(this)
        titleLayout = LinearLayout(this)
        iconLayout = LinearLayout(this)
        searchResultsList = ListView(this)
        cursorView = ImageView(this)
        targetText = TextView(this)
        azimuthText = TextView(this)
        elevationText = TextView(this)
        latitudeText = TextView(this)
        longitudeText = TextView(this)
        val leftIcon = ImageView(this)
        val rightIcon = ImageView(this)
        titleView = TextView(this)
        val adView = TextView(this)
        dividerHorizontal = View(this)
        dividerVertical = View(this)
        skyView = CompassOverlayView(this)
        cameraView = CameraPreview(this)

        progressBar?.let { it.indeterminateDrawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN) }
        searchField?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        searchResultsList?.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)



        coordinateFormat = NumberFormat.getInstance(Locale.ENGLISH)
        coordinateFormat?.minimumFractionDigits = 2
        coordinateFormat?.maximumFractionDigits = 2

        preferences = getSharedPreferences(
                "com.example.android.location.SHARED_PREFERENCES",
                Context.MODE_PRIVATE)



        // autogps and mode_pro are overwritten on every onCreate, so onResume finds mode_pro false
        // unless other code writes it in between.
        if (preferences != null) {
            val prefEditor = preferences!!.edit()
            if (prefEditor != null) {
                prefEditor.putBoolean("autogps", true)
                prefEditor.putBoolean("mode_pro", false)
                prefEditor.apply()
            }

            displayType = preferences!!.getInt("display_type", R.id.satellitename)
        }


        rootFrame?.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        try {

            delegate.requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY) // Let the action bar overlay the content
            super.onCreate(savedInstanceState)
            // setupViews must run before the cast below, because that is where loadingImage is
            // created and given its animation drawable.
            setupViews()
            setContentView(rootFrame)


            // If loadingImage is null or its drawable is not an AnimationDrawable, the cast throws
            // and the catch skips the task scheduling that follows.
            var anim : AnimationDrawable = loadingImage?.drawable as AnimationDrawable
            anim.start()



            // Handler() binds to the looper of the thread running onCreate, the main thread, so
            // the task runs on the UI thread.
            val handler = Handler()
            val task = androidx.activity.PostedTask(17, this)
            handler.postAtTime(task, System.currentTimeMillis() + updateIntervalMillis)
            // Runs the task about updateIntervalMillis, 5000 ms, from now.
            handler.postDelayed(task, updateIntervalMillis.toLong())

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // fusedLocationClient is assigned only once fine location is granted: here, or when the prompt is answered.
        // Reading this lateinit property before that throws UninitializedPropertyAccessException.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult under permissionRequestCode.
            ActivityCompat.requestPermissions(this, Array(1){ Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode)
        } else {

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Ask the location client once for a location and pass the result on through the listeners.
                val locationTask = fusedLocationClient.lastLocation
                val executor = TaskExecutors.MAIN_THREAD
                // FusedLocationProviderClient.lastLocation can succeed with a null Location when
                // the device has none cached, so the success path may receive null.
                locationTask.addOnSuccessListener(executor, ForwardingConsumer(0, ArViewsTask(this, 3)))
                locationTask.addOnFailureListener(executor, OnFailureListener { it.printStackTrace() })
            }

        }
    }


    /**
     * Only the first result is checked because only fine location is requested. If it is denied,
     * no location is asked for and fusedLocationClient stays uninitialized.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            val locationTask = fusedLocationClient.lastLocation
            val executor = TaskExecutors.MAIN_THREAD
            locationTask.addOnSuccessListener(executor, ForwardingConsumer(0, ArViewsTask(this, 3)))
            locationTask.addOnFailureListener(executor, OnFailureListener { it.printStackTrace() })
        }
    }


    /**
     * Releases the camera held statically by CameraPreview and unregisters skyView as a sensor
     * listener, which onPause has also done.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (cameraView != null)
            CameraPreview.camera?.release()

        val sky = skyView
        if (sky != null)
            sky.sensorManager.unregisterListener(sky)
    }


    /**
     * Pairs with registerSensors in onResume, so sensor events stop while the activity is not in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        val sky = skyView
        if (sky != null)
            sky.sensorManager.unregisterListener(sky)
    }




    /**
     * Views added to rootFrame later are drawn above earlier ones. The camera goes first, then
     * skyView over it, and the overlay layouts follow, with loadingContainer added last and drawn
     * on top. This method depends on the views created in onCreate.
     */
    fun setupViews() {

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // applyDimension converts dp to pixels; at density 2.0, 5 dp becomes 10 px and 20 dp
        // becomes 40 px.
        paddingSmall = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
        val marginSmall2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toInt()
        marginSmall = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
        val paddingLarge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()


        // The display's full width and height become the size of both the camera preview and
        // skyView.
        val defaultDisplay = windowManager.defaultDisplay
        val cameraWidth = defaultDisplay.width
        val cameraHeight = defaultDisplay.height


        // These static scales give CompassOverlayView the full display size in pixels: the width
        // spans its 29-degree azimuth window and the height its 19-degree elevation window.
        CompassOverlayView.elevationRange = resources.displayMetrics.heightPixels.toFloat()
        CompassOverlayView.pixelsPerDegree = resources.displayMetrics.widthPixels.toFloat()

        if (rootFrame != null) {
            rootFrame!!.addView(cameraView, cameraWidth, cameraHeight)
            if (skyView != null)
                rootFrame!!.addView(skyView, cameraWidth, cameraHeight)
        }



        // Adding 0.5 before toInt rounds to the nearest pixel; at density 2.75, the thickness is
        // 2·2.75 + 0.5 = 6 and the length is 30·2.75 + 0.5 = 83.
        var scale = resources.displayMetrics.density
        var dividerThickness = (2 * scale + 0.5f).toInt()
        var dividerLength = (30 * scale + 0.5f).toInt()


        // Only the second assignment takes effect, so the shared params are MATCH_PARENT wide and
        // WRAP_CONTENT tall.
        matchLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        matchLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        mainLayout?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

        searchPanel?.gravity = Gravity.TOP or Gravity.RIGHT
        searchPanel?.orientation = LinearLayout.VERTICAL

        headerLayout?.gravity = Gravity.CENTER
        dividerRow?.gravity = Gravity.CENTER
        cursorLayout?.gravity = Gravity.CENTER
        verticalDividerRow?.gravity = Gravity.CENTER

        searchLayout?.gravity = Gravity.LEFT
        infoLayout?.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        infoLayout?.orientation = LinearLayout.VERTICAL
        footerLayout?.gravity = Gravity.BOTTOM

        searchField?.let {
            it.background.setColorFilter(
                    Color.RED, PorterDuff.Mode.SRC_ATOP)
            it.setTextColor(Color.WHITE)
            it.setHintTextColor(Color.WHITE)
            it.hint = "Search a satellite"
        }

        // Measure screen dimensions for positioning the search panel.
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = size.x

        cursorView?.setBackgroundResource(R.drawable.cursor)

        targetText?.visibility = View.GONE
        targetText?.text = "  Target ARSatellite : None"
        targetText?.setPadding(0, paddingSmall, 0, marginSmall)
        targetText?.setTextColor(ContextCompat.getColor(this, R.color.white))

        azimuthText?.visibility = View.GONE
        azimuthText?.text = "  Target Azimuth : None"
        azimuthText?.setPadding(0, paddingSmall, 0, marginSmall)
        azimuthText?.setTextColor(ContextCompat.getColor(this, R.color.white))

        elevationText?.visibility = View.GONE
        elevationText?.text = "  Target Elevation : None"
        elevationText?.setPadding(0, paddingSmall, 0, marginSmall)
        elevationText?.setTextColor(ContextCompat.getColor(this, R.color.white))

        latitudeText?.setTextColor(ContextCompat.getColor(this, R.color.white))
        latitudeText?.text = "  Latitude : Loading..."
        latitudeText?.setPadding(0, paddingSmall, 0, marginSmall)

        longitudeText?.setTextColor(ContextCompat.getColor(this, R.color.white))
        longitudeText?.text = "  Longitude : Loading..."
        longitudeText?.setPadding(0, paddingSmall, 0, marginSmall)

        titleView?.setTextColor(Color.WHITE)
        titleView?.setBackgroundColor(0x3B000000)
        titleView?.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView?.gravity = Gravity.CENTER_HORIZONTAL

        // Inflating with a null parent drops the layout params of the XML root; iconLayout gives
        // the view default ones when it is added.
        val viewLayout = LayoutInflater.from(this).inflate(R.layout.icon_layout, null as ViewGroup?)
        val lockButton = viewLayout.findViewById<View>(R.id.locked) as ImageView
        lockButton.setOnClickListener(ScreenClickListener(4, this))

        dividerHorizontal?.visibility = View.GONE
        dividerHorizontal?.setBackgroundColor(-0x14e2a6)
        // This view is dividerThickness wide and dividerLength tall, a thin upright bar;
        // dividerVertical below uses the swapped sizes and lies flat.
        dividerHorizontal?.layoutParams = LinearLayout.LayoutParams(dividerThickness, dividerLength)

        dividerVertical?.visibility = View.GONE
        dividerVertical?.setBackgroundColor(-0x14e2a6)
        dividerVertical?.layoutParams = LinearLayout.LayoutParams(dividerLength, dividerThickness)

        headerLayout?.addView(progressBar)
        dividerRow?.addView(dividerHorizontal)
        cursorLayout?.addView(cursorView)
        verticalDividerRow?.addView(dividerVertical)
        // Children are stacked top to bottom in this order: latitude, longitude, search row, then
        // the three hidden target texts.
        infoLayout?.let {
            it.addView(latitudeText)
            it.addView(longitudeText)
            it.addView(searchLayout)
            it.addView(targetText)
            it.addView(azimuthText)
            it.addView(elevationText)
            it.orientation = LinearLayout.VERTICAL
            it.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            it.setPadding(paddingSmall, 0, 0, paddingLarge)
            it.layoutParams = matchLayoutParams
        }
        iconLayout?.addView(viewLayout)
        iconLayout?.gravity = 400
        searchLayout?.layoutParams = matchLayoutParams
        titleLayout?.addView(titleView)
        titleLayout?.gravity = Gravity.BOTTOM


        val bottomParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )

        bottomParams.bottomMargin = 0
        bottomParams.gravity = Gravity.BOTTOM


        val wrapContentParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        wrapContentParams.gravity = Gravity.RIGHT

        mainLayout?.layoutParams = matchLayoutParams

        searchPanel?.let {
            it.layoutParams = matchLayoutParams
            // A left padding of 70% of the screen width pushes the field and list into the right
            // 30%; on a 1920 px wide screen that is 1344 px. The panel starts GONE.
            it.setPadding((screenWidth * 0.7f).toInt(), 105, 0, paddingLarge)
            it.addView(searchField)
            it.addView(searchResultsList)
            it.visibility = View.GONE
        }

        loadingContainer = LinearLayout(this)
        loadingContainer?.orientation = LinearLayout.VERTICAL
        val loadingParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        loadingParams.weight = 1f
        loadingParams.gravity = Gravity.CENTER
        loadingImage = ImageView(this)
        loadingImage?.setImageResource(R.drawable.loading_animation)
        loadingImage?.layoutParams = matchLayoutParams

        loadingContainer?.addView(loadingImage)

        // The order of addView calls sets the drawing order: iconLayout draws over mainLayout, and
        // loadingContainer draws over everything else.
        if (rootFrame != null) {
            rootFrame!!.addView(headerLayout)
            rootFrame!!.addView(searchPanel)
            rootFrame!!.addView(bottomLayout)
            rootFrame!!.addView(infoLayout)
            rootFrame!!.addView(footerLayout)
            rootFrame!!.addView(titleLayout)
            rootFrame!!.addView(cursorLayout)
            rootFrame!!.addView(mainLayout)
            rootFrame!!.addView(iconLayout)
            rootFrame!!.addView(loadingContainer)
        }


    }


    /**
     * Sensors restart here after onPause. display_type is read again, so a change saved elsewhere
     * applies from the next updateSatellites call on.
     */
    public override fun onResume() {
        super.onResume()

        skyView?.registerSensors()
        dividerHorizontal?.visibility = View.GONE
        dividerVertical?.visibility = View.GONE
        if (preferences != null) {
            if (preferences!!.getBoolean("mode_pro", false)) {
                progressBar?.visibility = View.VISIBLE
            }

            displayType = preferences!!.getInt("display_type", R.id.satellitename)
        }
    }



    /**
     * Saves the three values that onCreate restores. A null lastLocation is stored under its key,
     * so restoring it gives null again.
     */
    public override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putBoolean(locationUpdatesKey,
                requestingLocationUpdates)
        bundle.putParcelable("location", lastLocation)
        bundle.putString(lastUpdatedKey, lastUpdatedTime)
        super.onSaveInstanceState(bundle)
    }


    /**
     * Only replaces the field; the given view is not added to any layout, but onResume's
     * visibility change then applies to it.
     */
    fun setViewOne(view: View) {
        dividerHorizontal = view
    }

    fun setViewTwo(view: View) {
        dividerVertical = view
    }

}
