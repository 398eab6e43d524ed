/*
 * A speedometer screen that turns fused-location fixes, requested every second, into a running
 * total of distance, average speed and maximum speed, and counts elapsed time with a Timer that
 * ticks once a second. The start/stop button flips isRunning, which both paths read. While it is
 * false, fixes only reset the per-trip baseline and the timer is cancelled. onPause and onResume
 * cancel and recreate the timer without touching isRunning, so a running trip keeps counting after
 * the screen comes back. The view tree is built by createBinding, which fails with an exception
 * naming the first required view it cannot find.
 */
package com.valnofen.kamsatellitefinder.fragments;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import androidx.navigation.fragment.NavHostFragment;

import views.ViewBinder;

import ads.AdManager;

import java.text.DecimalFormat;
import java.util.Timer;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.AdsBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SpeedContentBinding;

import app.camera.BaseBindingFragment;
import app.camera.SpeedometerTask;

/**
 * One instance owns all trip counters in its public fields, and the location callback, timer task
 * and click handler all mutate them. None of the totals (distance, maximum, average sums, elapsed
 * seconds) is ever reset here, so stopping and starting again keeps adding to the same trip.
 */
public final class SpeedometerFragment extends BaseBindingFragment<SettingsBinding> implements View.OnClickListener {

    /**
     * previousLocation holds the previous fix once onLocationReceived has run, not the first fix of
     * the trip.
     */
    public Location previousLocation;
    /**
     * The fix being processed in onLocationReceived; it becomes previousLocation at the end of
     * that call.
     */
    public Location lastLocation;
    /**
     * Replaced by a new SpeedometerTask each time a timer is created, because a
     * java.util.TimerTask cannot be scheduled again once its Timer is cancelled.
     */
    public SpeedometerTask timerTask;
    public double speedBuffer;
    public double currentSpeed;

    /**
     * Null until the first start or resume while running; after cancel() it stays non-null but
     * unusable, so every restart builds a new Timer.
     */
    @Nullable
    public Timer timer;
    /**
     * True between a start tap and a stop tap; it survives onPause, which is what lets onResume
     * restart the timer.
     */
    public boolean isRunning = false;
    /**
     * Kilometres, summed from the straight-line distance between consecutive fixes.
     */
    public double totalDistance = 0.0;
    /**
     * Whole km/h, truncated from the double speed when a new maximum is stored.
     */
    public int maxSpeed = 0;
    /**
     * Number of fixes with a positive speed; it is the divisor of the average, so it is at least 1
     * whenever the average is shown.
     */
    public long sampleCount = 0;
    /**
     * Sum of those speeds in km/h; the compound += narrows each running sum back to long, dropping
     * fractions.
     */
    public long totalSpeed = 0;
    /**
     * Seconds counted by the refresh while running; shown as the duration.
     */
    public long elapsedSeconds = 0;
    /**
     * Hands each fix of the location stream on to onLocationReceived while the view exists (the
     * base class gets only the last known fix).
     */
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            onLocationReceived(result.getLastLocation());
        }
    };

    /**
     * Cancelling stops further ticks while the fragment is not in the foreground, but isRunning is
     * left as it was.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    /**
     * A timer that was running when the fragment paused starts again, with a new Timer and task,
     * its next tick a second on.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.isRunning) {
            this.timer = new Timer();
            this.timerTask = new SpeedometerTask(this);
            // The first tick comes after one second here, while a fresh start in onClick fires at
            // once (delay 0).
            this.timer.scheduleAtFixedRate(this.timerTask, 1000L, 1000);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getBinding returns the SettingsBinding produced by createBinding, so every view used
        // here must have passed its checks there.
        getBinding().toolBarContent.titleText.setText(getString(R.string.str_speedometer));
        // The start button and the back button share this listener, and onClick tells them apart by
        // view id.
        getBinding().startButton.setOnClickListener(this);
        getBinding().toolBarContent.backButton.setOnClickListener(this);
        Context context = requireContext();
        FrameLayout adsHolder = getBinding().adsSection.adsHolder;
        AdManager.loadBanner(context, adsHolder);
        // Location updates are requested only when the base class supplied a client; without one
        // the fragment never receives fixes and only the timer display changes.
        if (fusedLocationClient != null) {
            // Callbacks are delivered on the main looper, so onLocationReceived can write to views
            // directly.
            fusedLocationClient.requestLocationUpdates(LocationRequest.create().setInterval(1000), locationCallback, Looper.getMainLooper());
        }
    }

    @Override
    public final void onDestroyView() {
        // Updates are removed before the base class tears the view down, so no later fix reaches
        // onLocationReceived and calls getBinding on a destroyed view.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroyView();
    }

    @Override
    public final void onClick(@Nullable View v) {
        // Boxing to Integer lets a null view fall through both branches and do nothing.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.getBackButton) {
            NavHostFragment.findNavController(this).navigateUp();
        } else {
            if (id != null && id == R.id.startSpeedometer) {
                // Stop: cancel the ticking timer and relabel the button; counters and the last
                // values shown are kept.
                if (this.isRunning) {
                    if (this.timer != null) {
                        this.timer.cancel();
                    }
                    this.isRunning = false;
                    getBinding().startButton.setText(this.getString(R.string.str_start));
                } else {
                    this.isRunning = true;

                    AppCompatButton startButton = this.getBinding().startButton;
                    String stopLabel = this.getString(R.string.str_stop_time);
                    startButton.setText(stopLabel);

                    // Start: a new Timer and task are needed each time, since the previous Timer
                    // may already have been cancelled.
                    this.timer = new Timer();
                    this.timerTask = new SpeedometerTask(this);
                    // Delay 0 makes the first tick run immediately, so the elapsed time moves on
                    // the tap.
                    this.timer.scheduleAtFixedRate(this.timerTask, 0L, 1000);
                }
            }
        }
    }

    @NonNull
    @Override
    public final SettingsBinding createBinding() {
        // Inflated with no parent, so the root's layout params come from the fragment's container
        // later, not from here.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_speedometer, null, false);

        // id always holds the resource id of the view currently being looked up, so whichever
        // lookup fails, the exception below names that view.
        int id = R.id.SpedometerDialar;
        ImageView speedometerDial = ViewBinder.findChildViewById(rootView, R.id.SpedometerDialar);
        if (speedometerDial != null) {
            // id moves on before the next lookup; if that view is missing, control drops to the
            // throw after the block, and it reports this id.
            id = R.id.getSatellitesBottomNative;
            View satellitesBottomNative = ViewBinder.findChildViewById(rootView, R.id.getSatellitesBottomNative);
            AdsBinding adsBinding;
            if (satellitesBottomNative != null) {
                adsBinding = AdsBinding.bindAdsVariant(satellitesBottomNative);

                id = R.id.getSpeedContent;
                View speedContent = ViewBinder.findChildViewById(rootView, R.id.getSpeedContent);
                if (speedContent != null) {
                    id = R.id.MaximumSpeed;
                    TextView maximumSpeed = ViewBinder.findChildViewById(speedContent, R.id.MaximumSpeed);
                    SpeedContentBinding speedContentBinding;
                    if (maximumSpeed != null) {
                        id = R.id.averageCalculation;
                        TextView averageCalculation = ViewBinder.findChildViewById(speedContent, R.id.averageCalculation);
                        if (averageCalculation != null) {
                            id = R.id.averageIV;
                            ImageView averageIV = ViewBinder.findChildViewById(speedContent, R.id.averageIV);
                            if (averageIV != null) {
                                id = R.id.averageParent;
                                ConstraintLayout averageParent = ViewBinder.findChildViewById(speedContent, R.id.averageParent);
                                if (averageParent != null) {
                                    id = R.id.averageTV;
                                    TextView averageTV = ViewBinder.findChildViewById(speedContent, R.id.averageTV);
                                    if (averageTV != null) {
                                        id = R.id.distance;
                                        TextView distance = ViewBinder.findChildViewById(speedContent, R.id.distance);
                                        if (distance != null) {
                                            id = R.id.distanceCalculation;
                                            TextView distanceCalculation = ViewBinder.findChildViewById(speedContent, R.id.distanceCalculation);
                                            if (distanceCalculation != null) {
                                                id = R.id.distanceDuration;
                                                TextView distanceDuration = ViewBinder.findChildViewById(speedContent, R.id.distanceDuration);
                                                if (distanceDuration != null) {
                                                    id = R.id.distanceParent;
                                                    ConstraintLayout distanceParent = ViewBinder.findChildViewById(speedContent, R.id.distanceParent);
                                                    if (distanceParent != null) {
                                                        id = R.id.durationCalculation;
                                                        TextView durationCalculation = ViewBinder.findChildViewById(speedContent, R.id.durationCalculation);
                                                        if (durationCalculation != null) {
                                                            id = R.id.durationIV;
                                                            ImageView durationIV = ViewBinder.findChildViewById(speedContent, R.id.durationIV);
                                                            if (durationIV != null) {
                                                                id = R.id.durationParent;
                                                                ConstraintLayout durationParent = ViewBinder.findChildViewById(speedContent, R.id.durationParent);
                                                                if (durationParent != null) {
                                                                    id = R.id.flow;
                                                                    Flow flow = ViewBinder.findChildViewById(speedContent, R.id.flow);
                                                                    if (flow != null) {
                                                                        id = R.id.imageView2;
                                                                        ImageView imageView2 = ViewBinder.findChildViewById(speedContent, R.id.imageView2);
                                                                        if (imageView2 != null) {
                                                                            id = R.id.maxSpeedParent;
                                                                            ConstraintLayout maxSpeedParent = ViewBinder.findChildViewById(speedContent, R.id.maxSpeedParent);
                                                                            if (maxSpeedParent != null) {
                                                                                id = R.id.speedIv;
                                                                                ImageView speedIv = ViewBinder.findChildViewById(speedContent, R.id.speedIv);
                                                                                if (speedIv != null) {
                                                                                    id = R.id.speedTV;
                                                                                    TextView speedTV = ViewBinder.findChildViewById(speedContent, R.id.speedTV);
                                                                                    if (speedTV != null) {
                                                                                        // Every child checked above must exist even though
                                                                                        // only four text views go into SpeedContentBinding;
                                                                                        // speedContent is cast to ConstraintLayout, so it
                                                                                        // must be that type.
                                                                                        speedContentBinding = new SpeedContentBinding((ConstraintLayout) speedContent, maximumSpeed, averageCalculation, distanceCalculation, durationCalculation);

                                                                                        id = R.id.getToolBarContent;
                                                                                        View toolBarContent = ViewBinder.findChildViewById(rootView, R.id.getToolBarContent);
                                                                                        if (toolBarContent != null) {
                                                                                            AdLoadingBinding adLoading = AdLoadingBinding.bindWithButtons(toolBarContent);

                                                                                            id = R.id.scrollview_controls;
                                                                                            ScrollView scrollviewControls = ViewBinder.findChildViewById(rootView, R.id.scrollview_controls);
                                                                                            if (scrollviewControls != null) {
                                                                                                id = R.id.speedometerBottomBanner;
                                                                                                ConstraintLayout speedometerBottomBanner = ViewBinder.findChildViewById(rootView, R.id.speedometerBottomBanner);
                                                                                                if (speedometerBottomBanner != null) {
                                                                                                    id = R.id.speedometerNedle;
                                                                                                    ImageView speedometerNeedle = ViewBinder.findChildViewById(rootView, R.id.speedometerNedle);
                                                                                                    if (speedometerNeedle != null) {
                                                                                                        id = R.id.startSpeedometer;
                                                                                                        AppCompatButton startButton = ViewBinder.findChildViewById(rootView, R.id.startSpeedometer);
                                                                                                        if (startButton != null) {
                                                                                                            // Returned only when every lookup succeeded;
                                                                                                            // rootView must be a ConstraintLayout or this cast
                                                                                                            // throws ClassCastException.
                                                                                                            return new SettingsBinding((ConstraintLayout) rootView, adsBinding, speedContentBinding, adLoading, speedometerNeedle, startButton);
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
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Reached when a view inside speedContent (or the toolbar or a later root
                    // child) is missing; the name is resolved through speedContent's resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(speedContent.getResources().getResourceName(id)));
                }
            }

            // Reached when the bottom ad view or the speed content container itself is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            // The dial image is the first required view; its absence ends the lookup before
            // anything else is checked.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
    }


    @Override
    public final void onLocationReceived(@NonNull Location location) {
        // Nothing is counted while stopped, and the next start measures from its own first fix.
        if (!this.isRunning) {
            this.previousLocation = null;
            this.currentSpeed = 0.0;
            return;
        }
        // The first fix after a start becomes its own predecessor, so it adds a distance of 0 and
        // the trip is measured from there.
        if (this.previousLocation == null) {
            this.previousLocation = location;
        }

        this.lastLocation = location;
        double previousDistance = this.totalDistance;
        Location from = this.previousLocation;
        Location to = this.lastLocation;
        // distanceTo returns metres; dividing by 1000 keeps totalDistance in km, e.g. fixes 250 m
        // apart add 0.25.
        this.totalDistance = previousDistance + (double) from.distanceTo(to) / 1000.0D;

        // currentSpeed still holds the speed of the previous fix, set at the end of the last call,
        // so the stats here lag one fix behind, and fixes reporting zero speed are left out of the
        // average.
        if (this.currentSpeed > 0.0) {
            ++this.sampleCount;
            // Example: totals 36 and then a speed of 40.5 give (long)(36 + 40.5) = 76, and with
            // sampleCount 2 the average shows 76 / 2 = 38 km/hr by integer division.
            this.totalSpeed += this.currentSpeed;
            TextView averageView = this.getBinding().speedContent.averageCalculation;
            averageView.setText(String.format("%d km/hr", (int) (this.totalSpeed / this.sampleCount)));
            if (this.currentSpeed > maxSpeed) {
                // A maximum of 36 km/hr set from 36.9 is not replaced by a later 36.5, because
                // 36.5 > 36 would store (int) 36.5 = 36 again.
                this.maxSpeed = (int) this.currentSpeed;
                this.getBinding().speedContent.maximumSpeed.setText(String.format("%d km/hr", maxSpeed));
            } else {
                this.getBinding().speedContent.maximumSpeed.setText(String.format("%d km/hr", maxSpeed));
            }

            // The needle is turned by the speed value in degrees less one, e.g. 36 km/h rotates it
            // by 35 degrees.
            this.getBinding().speedometerNeedle.setRotation((float) this.currentSpeed - 1.0F);
        }
        // The distance text stays untouched until some movement has been added; "#.#" keeps at
        // most one fractional digit, so 2.46 shows as "2.5 Km's".
        if (this.totalDistance > 0.0D) {
            this.getBinding().speedContent.distanceCalculation.setText((new StringBuilder()).append((new DecimalFormat("#.#")).format(this.totalDistance)).append(" Km's").toString());
        }

        // The current fix becomes the baseline for the next one. Its speed is then converted with
        // 18/5 (that is, × 3.6), e.g. 10 m/s gives 36 km/h, which is used on the next call.
        this.previousLocation = this.lastLocation;
        // m/s to km/h
        this.currentSpeed = location.getSpeed() * 18 / 5;
    }

    /**
     * The once-a-second refresh while running (androidx.activity.PostedTask selector 20, posted by
     * SpeedometerTask): counts the second and shows the running time; speed, maximum, average and
     * distance are refreshed on each fix.
     */
    public final void refreshStats() {
        // One increment per timer tick, so the count is in seconds only while the 1000 ms schedule
        // holds; it is not reset on stop.
        this.elapsedSeconds++;
        // Hours are not wrapped at 24. For example, 3725 seconds gives 3725 / 3600 = 1, 3725 / 60
        // % 60 = 2 and 3725 % 60 = 5, which shows as "01:02:05".
        this.getBinding().speedContent.durationCalculation.setText(String.format("%02d:%02d:%02d", elapsedSeconds / 3600, elapsedSeconds / 60 % 60, elapsedSeconds % 60));
    }
}
