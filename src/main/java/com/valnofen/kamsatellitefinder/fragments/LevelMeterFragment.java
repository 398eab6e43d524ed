/*
 * Drives a bubble-level screen from a BubbleLevelSensor. onCreateView checks that every required
 * child view exists and builds the binding. onViewCreated then reads the stored calibration
 * offsets, counts the visit and posts two LevelMeterUpdater runnables on main-looper handlers. A
 * tap on the calibrate button stores the sensor's current raw X and Y as offsets, but only when
 * both are under 1.0 in magnitude; a long press zeroes them. All values persist in the "MYPre"
 * preferences file. Later lifecycle callbacks depend on fields set in onViewCreated, so
 * onViewCreated must have run before onPause, onStop or onDestroy.
 */
package com.valnofen.kamsatellitefinder.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import app.camera.LevelMeterUpdater;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.FragmentLevelMeterBinding;

import app.level.BubbleLevelSensor;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

import views.ViewBinder;
import ads.AdManager;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Registers itself as both the click and the long-click listener, so onClick and onLongClick
 * branch on the id of the view passed in.
 */
public final class LevelMeterFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Assigned in onViewCreated; every read and write below goes through this one instance.
     */
    public SharedPreferences prefs;
    /**
     * Created in onViewCreated and read by onClick for rawX and rawY; onClick throws if it is
     * still null.
     */
    public BubbleLevelSensor bubbleLevel;
    public FragmentLevelMeterBinding binding;
    /**
     * Both handlers use the main looper, so runnables posted to them run on the UI thread.
     */
    public Handler mainHandler, secondHandler;
    /**
     * Kept in a field so the lifecycle methods can cancel the same instance that was posted; the
     * mode-1 updater posted on secondHandler is not stored anywhere.
     */
    public LevelMeterUpdater refreshRunnable;
    public int barThickness, centerX, centerY;
    public float accelX, accelY, accelZ;
    /**
     * Calibration offsets: loaded from prefs in onViewCreated, set to the raw readings on a
     * successful calibrate tap, and reset to 0 on a long press.
     */
    public float offsetX, offsetY;
    /**
     * Preference keys for the two offsets; the same keys are used for loading, saving and
     * resetting.
     */
    public final String offsetXKey = "calibrateOffsetX";
    public final String offsetYKey = "calibrateOffsetY";
    public final String viewCountKey = "viewCounter";
    /**
     * Holds the visit count after the increment in onViewCreated, so it is 1 on the first visit.
     */
    public int viewCount;
    /**
     * secondHandler posts after 200 ms and mainHandler after delayMs + 10 = 210 ms, so the mode-1
     * updater is queued to run first.
     */
    public final int delayMs = 200;

    /**
     * Same pattern as the other lookups: id always holds the id of the view being checked, so a
     * missing view is reported by its resource name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = getLayoutInflater().inflate(R.layout.fragment_level_meter, null, false);
        // Starts at the first view checked; each later step overwrites it before its own lookup,
        // so the exception below names the first missing view.
        int id = R.id.Custom_Native_ad_layout;
        FrameLayout customNativeAdLayout = (FrameLayout) ViewBinder.findChildViewById(rootView, R.id.Custom_Native_ad_layout);
        if (customNativeAdLayout != null) {
            id = R.id.angleTest;
            TextView angleText = (TextView) ViewBinder.findChildViewById(rootView, R.id.angleTest);
            if (angleText != null) {
                id = R.id.bubble_grid_horizontal;
                ImageView horizontalMarker = (ImageView) ViewBinder.findChildViewById(rootView, R.id.bubble_grid_horizontal);
                if (horizontalMarker != null) {
                    id = R.id.bubble_grid_vertical;
                    ImageView verticalMarker = (ImageView) ViewBinder.findChildViewById(rootView, R.id.bubble_grid_vertical);
                    if (verticalMarker != null) {
                        id = R.id.bubble_horizontal;
                        ImageView horizontalTrack = (ImageView) ViewBinder.findChildViewById(rootView, R.id.bubble_horizontal);
                        if (horizontalTrack != null) {
                            id = R.id.bubble_point_horizontal;
                            ImageView horizontalBubble = (ImageView) ViewBinder.findChildViewById(rootView, R.id.bubble_point_horizontal);
                            if (horizontalBubble != null) {
                                id = R.id.bubble_point_vertical;
                                ImageView verticalBubble = (ImageView) ViewBinder.findChildViewById(rootView, R.id.bubble_point_vertical);
                                if (verticalBubble != null) {
                                    id = R.id.bubble_surface;
                                    ImageView bubbleArea = (ImageView) ViewBinder.findChildViewById(rootView, R.id.bubble_surface);
                                    if (bubbleArea != null) {
                                        id = R.id.bubble_vertical;
                                        ImageView verticalTrack = (ImageView) ViewBinder.findChildViewById(rootView, R.id.bubble_vertical);
                                        if (verticalTrack != null) {
                                            id = R.id.calibrateBtn;
                                            ImageButton calibrateButton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.calibrateBtn);
                                            if (calibrateButton != null) {
                                                id = R.id.center_point;
                                                ImageView centerPoint = (ImageView) ViewBinder.findChildViewById(rootView, R.id.center_point);
                                                if (centerPoint != null) {
                                                    id = R.id.getToolBarContent;
                                                    View toolBarView = ViewBinder.findChildViewById(rootView, R.id.getToolBarContent);
                                                    if (toolBarView != null) {
                                                        // The toolbar child is bound as its own
                                                        // AdLoadingBinding; the title and back button are
                                                        // reached through it later.
                                                        AdLoadingBinding toolBarContent = AdLoadingBinding.bindWithButtons(toolBarView);
                                                        id = R.id.mainn;
                                                        RelativeLayout mainLayout = (RelativeLayout) ViewBinder.findChildViewById(rootView, R.id.mainn);
                                                        if (mainLayout != null) {
                                                            id = R.id.positionOkBtn;
                                                            ImageButton positionOkButton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.positionOkBtn);
                                                            if (positionOkButton != null) {
                                                                // mainLayout and positionOkButton are checked for
                                                                // presence only; they are not passed to the binding.
                                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                                binding = new FragmentLevelMeterBinding(root, customNativeAdLayout, angleText, horizontalMarker, verticalMarker, horizontalTrack, horizontalBubble, verticalBubble, bubbleArea, verticalTrack, calibrateButton, centerPoint, toolBarContent);
                                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/name" form, so the message identifies the
        // exact missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Needs the binding from onCreateView; if it is null, this first access throws.
        binding.toolBarContent.titleText.setText(getString(R.string.str_level_meter));
        bubbleLevel = new BubbleLevelSensor(requireContext());
        Context context = requireContext();
        FrameLayout nativeAdLayout = binding.customNativeAdLayout;
        AdManager.loadNativeAd(context, nativeAdLayout);
        // Offsets and the view counter all live in this one file, private to the app.
        prefs = requireContext().getSharedPreferences("MYPre", Context.MODE_PRIVATE);
        ImageButton calibrateButton = binding.calibrateButton;
        calibrateButton.setOnClickListener(this);
        calibrateButton.setOnLongClickListener(this);
        View backButton = binding.toolBarContent.backButton;
        backButton.setOnClickListener(this);
        secondHandler = new Handler(requireContext().getMainLooper());
        secondHandler.postDelayed(new LevelMeterUpdater(this, 1), delayMs);
        mainHandler = new Handler(requireContext().getMainLooper());
        // The assignment stores the posted updater in refreshRunnable, so onResume, onPause,
        // onStop and onDestroy act on this exact instance.
        mainHandler.postDelayed(refreshRunnable = new LevelMeterUpdater(this, 0), (delayMs + 10));
        SharedPreferences offsetXPrefs = prefs;
        Intrinsics.checkNotNull(offsetXPrefs);
        // A default of 0.0f means an uncalibrated device uses zero offsets on both axes.
        offsetX = offsetXPrefs.getFloat(offsetXKey, 0.0f);
        SharedPreferences offsetYPrefs = prefs;
        Intrinsics.checkNotNull(offsetYPrefs);
        offsetY = offsetYPrefs.getFloat(offsetYKey, 0.0f);
        // count how often the level meter has been opened
        SharedPreferences countPrefs = prefs;
        Intrinsics.checkNotNull(countPrefs);
        // Reads the count and adds one; a missing key gives 0, so the first visit stores 1.
        int count = countPrefs.getInt(viewCountKey, 0) + 1;
        viewCount = count;
        SharedPreferences editPrefs = prefs;
        Intrinsics.checkNotNull(editPrefs);
        SharedPreferences.Editor edit = editPrefs.edit();
        edit.putInt(viewCountKey, count);
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background.
        edit.apply();
    }

    @Override
    public final void onClick(View view) {
        // A null view leaves viewId null, and then neither the calibrate branch nor the back
        // branch runs.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        int calibrateId = R.id.calibrateBtn;
        if (viewId != null && viewId.intValue() == calibrateId) {
            BubbleLevelSensor sensorForX = bubbleLevel;
            if (sensorForX == null) {
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("bubbleLevel");
                throw null;
            }
            // calibration is only accepted while the device is held nearly level
            if (Math.abs(sensorForX.rawX) >= 1.0f) {
                Context context = requireContext();
                String message = getString(R.string.calibrate_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.calibrate_error)");
                AppUtils.showToast(context, message);
            } else {
                BubbleLevelSensor sensorForY = bubbleLevel;
                if (sensorForY == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bubbleLevel");
                    throw null;
                }
                if (Math.abs(sensorForY.rawY) >= 1.0f) {
                    Context context = requireContext();
                    String message = getString(R.string.calibrate_error);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.calibrate_error)");
                    AppUtils.showToast(context, message);
                } else {
                    BubbleLevelSensor sensorForOffsets = bubbleLevel;
                    if (sensorForOffsets == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bubbleLevel");
                        throw null;
                    }
                    // The current raw readings become the new zero point. For example, rawX 0.3
                    // and rawY -0.5 are stored and saved as the offsets.
                    offsetX = sensorForOffsets.rawX;
                    offsetY = sensorForOffsets.rawY;
                    SharedPreferences sharedPreferences = prefs;
                    Intrinsics.checkNotNull(sharedPreferences);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "sharedPref!!.edit()");
                    edit.putFloat(offsetXKey, offsetX);
                    edit.putFloat(offsetYKey, offsetY);
                    edit.apply();
                    Context context = requireContext();
                    String message = getString(R.string.calibrate_ok);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.calibrate_ok)");
                    AppUtils.showToast(context, message);
                }
            }
        }
        // Checked separately from the calibrate branch; it matches the toolbar back button whose
        // listener is set in onViewCreated.
        int backId = R.id.getBackButton;
        if (viewId != null && viewId.intValue() == backId) {
            // Pops this destination from the navigation back stack.
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // Resets only for the calibrate button, which is the only view given this long-click
        // listener.
        if (viewId != null && viewId.intValue() == R.id.calibrateBtn) {
            offsetX = 0f;
            offsetY = 0f;
            SharedPreferences sharedPreferences = prefs;
            Intrinsics.checkNotNull(sharedPreferences);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "sharedPref!!.edit()");
            // Writes zeros rather than removing the keys; the next load in onViewCreated gives the
            // same result either way.
            edit.putFloat(offsetXKey, 0.0f);
            edit.putFloat(offsetYKey, 0.0f);
            edit.apply();
            Toast.makeText(
                    requireContext(),
                    getResources().getString(R.string.calibrate_reset),
                    Toast.LENGTH_SHORT
            ).show();
        }
        // Returning true marks the long press as handled, so the same press does not also trigger
        // onClick's calibration.
        return true;
    }

    /**
     * Cancels pending runs of refreshRunnable on mainHandler. Throws if onViewCreated never ran, because the
     * handler and updater are null until then.
     */
    @Override
    public final void onDestroy() {
        Handler handler = mainHandler;
        Intrinsics.checkNotNull(handler);
        LevelMeterUpdater levelMeterUpdater = refreshRunnable;
        Intrinsics.checkNotNull(levelMeterUpdater);
        handler.removeCallbacks(levelMeterUpdater);
        // Stops the sensor object created in onViewCreated after pending refreshes are cancelled.
        bubbleLevel.stop();
        super.onDestroy();
    }

    /**
     * Starts the refresh loop again after a pause (onPause stops it); the first start is the one
     * posted in onViewCreated, which this replaces.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Removing before posting keeps at most one pending copy of refreshRunnable on mainHandler
        // from this path.
        mainHandler.removeCallbacks(refreshRunnable);
        mainHandler.postDelayed(refreshRunnable, (delayMs + 10));
    }

    /**
     * Removes refreshRunnable from both handlers. Like onDestroy, this requires onViewCreated to have set
     * mainHandler, secondHandler and refreshRunnable.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Handler handler = mainHandler;
        Intrinsics.checkNotNull(handler);
        LevelMeterUpdater levelMeterUpdater = refreshRunnable;
        Intrinsics.checkNotNull(levelMeterUpdater);
        handler.removeCallbacks(levelMeterUpdater);
        Handler handler2 = secondHandler;
        Intrinsics.checkNotNull(handler2);
        LevelMeterUpdater levelMeterUpdater2 = refreshRunnable;
        Intrinsics.checkNotNull(levelMeterUpdater2);
        handler2.removeCallbacks(levelMeterUpdater2);
    }

    /**
     * Cancels pending runs of refreshRunnable on mainHandler, as onDestroy does, and has the same
     * requirement that onViewCreated has run.
     */
    @Override
    public final void onStop() {
        super.onStop();
        Handler handler = mainHandler;
        Intrinsics.checkNotNull(handler);
        LevelMeterUpdater levelMeterUpdater = refreshRunnable;
        Intrinsics.checkNotNull(levelMeterUpdater);
        handler.removeCallbacks(levelMeterUpdater);
    }
}
