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

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import app.camera.LevelMeterUpdater;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.FragmentLevelMeterBinding;

import app.level.BubbleLevelView;

import navigation.NavHelper;

import utils.AppUtils;

import views.ViewBinder;

/**
 * Bubble level screen. It stores the current tilt as calibration offsets, clears them on a long
 * press, and counts how often the screen has been opened, all in shared preferences.
 */
public final class LevelMeterFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    public SharedPreferences prefs;
    public BubbleLevelView bubbleLevel;
    public FragmentLevelMeterBinding binding;
    public Handler mainHandler, secondHandler;
    public LevelMeterUpdater refreshRunnable;
    public int barThickness, centerX, centerY;
    public float accelX, accelY, accelZ;
    public float offsetX, offsetY;
    /**
     * Preference keys in the "MYPre" file. Renaming one loses the value already stored under it.
     */
    public final String offsetXKey = "calibrateOffsetX";
    public final String offsetYKey = "calibrateOffsetY";
    public final String viewCountKey = "viewCounter";
    public int viewCount;
    /**
     * Base delay in milliseconds. The type-1 updater starts after this delay and the type-0
     * updater 10 ms later.
     */
    public final int delayMs = 200;

    /**
     * Same pattern as the other lookups: i always holds the id of the view being checked, so a
     * missing view is reported by its resource name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_level_meter, null, false);
        int i = R.id.Custom_Native_ad_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBinder.findChildViewById(inflate, R.id.Custom_Native_ad_layout);
        if (frameLayout != null) {
            i = R.id.angleTest;
            TextView textView = (TextView) ViewBinder.findChildViewById(inflate, R.id.angleTest);
            if (textView != null) {
                i = R.id.bubble_grid_horizontal;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, R.id.bubble_grid_horizontal);
                if (imageView != null) {
                    i = R.id.bubble_grid_vertical;
                    ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.bubble_grid_vertical);
                    if (imageView2 != null) {
                        i = R.id.bubble_horizontal;
                        ImageView imageView3 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.bubble_horizontal);
                        if (imageView3 != null) {
                            i = R.id.bubble_point_horizontal;
                            ImageView imageView4 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.bubble_point_horizontal);
                            if (imageView4 != null) {
                                i = R.id.bubble_point_vertical;
                                ImageView imageView5 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.bubble_point_vertical);
                                if (imageView5 != null) {
                                    i = R.id.bubble_surface;
                                    ImageView imageView6 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.bubble_surface);
                                    if (imageView6 != null) {
                                        i = R.id.bubble_vertical;
                                        ImageView imageView7 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.bubble_vertical);
                                        if (imageView7 != null) {
                                            i = R.id.calibrateBtn;
                                            ImageButton imageButton = (ImageButton) ViewBinder.findChildViewById(inflate, R.id.calibrateBtn);
                                            if (imageButton != null) {
                                                i = R.id.center_point;
                                                ImageView imageView8 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.center_point);
                                                if (imageView8 != null) {
                                                    i = R.id.getToolBarContent;
                                                    View findChildViewById = ViewBinder.findChildViewById(inflate, R.id.getToolBarContent);
                                                    if (findChildViewById != null) {
                                                        AdLoadingBinding bind = AdLoadingBinding.bindWithButtons(findChildViewById);
                                                        i = R.id.mainn;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.findChildViewById(inflate, R.id.mainn);
                                                        if (relativeLayout != null) {
                                                            i = R.id.positionOkBtn;
                                                            ImageButton imageButton2 = (ImageButton) ViewBinder.findChildViewById(inflate, R.id.positionOkBtn);
                                                            if (imageButton2 != null) {
                                                                // The inflated view itself becomes the root. This
                                                                // cast requires the layout's top element to be a
                                                                // ConstraintLayout.
                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                binding = new FragmentLevelMeterBinding(root, frameLayout, textView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageButton, imageView8, bind);
                                                                AppUtils.checkNotNullExpressionValue(root, "binding.root");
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.checkNotNullParameter(view, "view");
        binding.toolBarContent.titleText.setText(getString(R.string.str_level_meter));
        // Created here and only here. onClick throws an uninitialized-property error if it runs
        // before this line has executed.
        bubbleLevel = new BubbleLevelView(requireContext());
        Context context = requireContext();
        FrameLayout frameLayout = binding.customNativeAdLayout;
        ViewBinder.loadNativeAd(context, frameLayout);
        // Mode 0 is private to the app. Offsets and the view counter all live in this one file.
        prefs = requireContext().getSharedPreferences("MYPre", 0);
        ImageButton buttonEngraved = binding.calibrateButton;
        buttonEngraved.setOnClickListener((View.OnClickListener) this);
        buttonEngraved.setOnLongClickListener(this);
        AppCompatButton mainMenuButton = (AppCompatButton) binding.toolBarContent.backButton;
        mainMenuButton.setOnClickListener((View.OnClickListener) this);
        secondHandler = new Handler(requireContext().getMainLooper());
        // Only the type-0 updater is kept in refreshRunnable. The type-1 runnable posted here is
        // not held in any field.
        secondHandler.postDelayed(new LevelMeterUpdater(this, 1), delayMs);
        mainHandler = new Handler(requireContext().getMainLooper());
        // Posted 210 ms out, 10 ms after the type-1 updater on the same main looper, so the type-1
        // updater runs first.
        mainHandler.postDelayed(refreshRunnable = new LevelMeterUpdater(this, 0), (delayMs + 10));
        SharedPreferences sharedPreferences = prefs;
        AppUtils.checkNotNull(sharedPreferences);
        // Both offsets read as 0 if calibration has never been done or after a long-press reset.
        offsetX = sharedPreferences.getFloat(offsetXKey, 0.0f);
        SharedPreferences sharedPreferences2 = prefs;
        AppUtils.checkNotNull(sharedPreferences2);
        offsetY = sharedPreferences2.getFloat(offsetYKey, 0.0f);
        // count how often the level meter has been opened
        SharedPreferences sharedPreferences3 = prefs;
        AppUtils.checkNotNull(sharedPreferences3);
        // Read, add one, write back: a stored 4 becomes 5 both in viewCount and in preferences.
        // apply writes the value asynchronously.
        int int1 = sharedPreferences3.getInt(viewCountKey, 0) + 1;
        viewCount = int1;
        SharedPreferences sharedPreferences4 = prefs;
        AppUtils.checkNotNull(sharedPreferences4);
        SharedPreferences.Editor edit = sharedPreferences4.edit();
        edit.putInt(viewCountKey, int1);
        edit.apply();
    }

    @Override
    public final void onClick(View view) {
        // A null view yields null, which matches neither id checked below.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        int i = R.id.calibrateBtn;
        if (valueOf != null && valueOf.intValue() == i) {
            BubbleLevelView bubbleLevelView = bubbleLevel;
            if (bubbleLevelView == null) {
                AppUtils.throwUninitializedPropertyAccessException("bubbleLevel");
                throw null;
            }
            // calibration is only accepted while the device is held nearly level
            if (Math.abs(bubbleLevelView.rawX) >= 1.0f) {
                Context requireContext = requireContext();
                String string = getString(R.string.calibrate_error);
                AppUtils.checkNotNullExpressionValue(string, "getString(R.string.calibrate_error)");
                AppUtils.showToast(requireContext, string);
            } else {
                BubbleLevelView bubbleLevelView2 = bubbleLevel;
                if (bubbleLevelView2 == null) {
                    AppUtils.throwUninitializedPropertyAccessException("bubbleLevel");
                    throw null;
                }
                // Both axes must be strictly under 1.0 in magnitude. For example, 0.4 and -0.7
                // pass, but 1.0 on either axis is rejected with the same error message.
                if (Math.abs(bubbleLevelView2.rawY) >= 1.0f) {
                    Context requireContext2 = requireContext();
                    String string2 = getString(R.string.calibrate_error);
                    AppUtils.checkNotNullExpressionValue(string2, "getString(R.string.calibrate_error)");
                    AppUtils.showToast(requireContext2, string2);
                } else {
                    BubbleLevelView bubbleLevelView3 = bubbleLevel;
                    if (bubbleLevelView3 == null) {
                        AppUtils.throwUninitializedPropertyAccessException("bubbleLevel");
                        throw null;
                    }
                    // The current tilt becomes the new zero. Both offsets go into one editor, so
                    // they are saved together.
                    offsetX = bubbleLevelView3.rawX;
                    offsetY = bubbleLevelView3.rawY;
                    SharedPreferences sharedPreferences = prefs;
                    AppUtils.checkNotNull(sharedPreferences);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    AppUtils.checkNotNullExpressionValue(edit, "sharedPref!!.edit()");
                    edit.putFloat(offsetXKey, offsetX);
                    edit.putFloat(offsetYKey, offsetY);
                    edit.apply();
                    Context requireContext3 = requireContext();
                    String string3 = getString(R.string.calibrate_ok);
                    AppUtils.checkNotNullExpressionValue(string3, "getString(R.string.calibrate_ok)");
                    AppUtils.showToast(requireContext3, string3);
                }
            }
        }
        // Checked separately from the calibrate branch; a single view id can match at most one of
        // the two.
        int i2 = R.id.getBackButton;
        if (valueOf != null && valueOf.intValue() == i2) {
            NavHelper.findNavController(this).navigateUp();
        }
    }

    /**
     * A long press on the calibrate button resets both offsets to 0. It returns true for every
     * view, so the long press is always consumed and no click follows it.
     */
    @Override
    public final boolean onLongClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.calibrateBtn) {
            offsetX = 0f;
            offsetY = 0f;
            SharedPreferences sharedPreferences = prefs;
            AppUtils.checkNotNull(sharedPreferences);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            AppUtils.checkNotNullExpressionValue(edit, "sharedPref!!.edit()");
            edit.putFloat(offsetXKey, 0.0f);
            edit.putFloat(offsetYKey, 0.0f);
            edit.apply();
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(
                    requireContext(),
                    getResources().getString(R.string.calibrate_reset),
                    0
            ).show();
        }
        return true;
    }

    /**
     * Cancels pending runs of refreshRunnable on mainHandler. Throws if b0 never ran, because the
     * handler and updater are null until then.
     */
    @Override
    public final void onDestroy() {
        Handler handler = mainHandler;
        AppUtils.checkNotNull(handler);
        LevelMeterUpdater levelMeterUpdater = refreshRunnable;
        AppUtils.checkNotNull(levelMeterUpdater);
        handler.removeCallbacks(levelMeterUpdater);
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
        mainHandler.removeCallbacks(refreshRunnable);
        mainHandler.postDelayed(refreshRunnable, (delayMs + 10));
    }

    /**
     * Removes refreshRunnable from both handlers. Like Q, this requires b0 to have set
     * mainHandler, secondHandler and refreshRunnable.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Handler handler = mainHandler;
        AppUtils.checkNotNull(handler);
        LevelMeterUpdater levelMeterUpdater = refreshRunnable;
        AppUtils.checkNotNull(levelMeterUpdater);
        handler.removeCallbacks(levelMeterUpdater);
        Handler handler2 = secondHandler;
        AppUtils.checkNotNull(handler2);
        LevelMeterUpdater levelMeterUpdater2 = refreshRunnable;
        AppUtils.checkNotNull(levelMeterUpdater2);
        handler2.removeCallbacks(levelMeterUpdater2);
    }

    /**
     * Cancels pending runs of refreshRunnable on mainHandler, as Q does, and has the same
     * requirement that b0 has run.
     */
    @Override
    public final void onStop() {
        super.onStop();
        Handler handler = mainHandler;
        AppUtils.checkNotNull(handler);
        LevelMeterUpdater levelMeterUpdater = refreshRunnable;
        AppUtils.checkNotNull(levelMeterUpdater);
        handler.removeCallbacks(levelMeterUpdater);
    }
}
