/*
 * Shows the splash screen. It binds the layout, hides the start button, and then either requests a
 * splash interstitial or reveals the button at once, while the icon grows into view. Tapping the
 * button calls showInterstitialAndContinue. With no interstitial held, that opens MainActivity and
 * finishes this screen. Otherwise it shows the ad-loading overlay and hands off to a delayed
 * SplashRunnable and an AdLifecycleCallback, all built with this activity, whose public fields
 * they can reach. After any pause, onResume posts a second SplashRunnable.
 */
package com.valnofen.kamsatellitefinder.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import java.util.Objects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import views.ViewBinder;

import app.callbacks.AdLifecycleCallback;
import app.callbacks.SplashInterstitialCallback;
import app.callbacks.SplashRunnable;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.ProgressScreenBinding;

import navigation.NavHelper;

public final class SplashActivity extends AppCompatActivity {
    /**
     * This class only ever assigns null here, so a non-null value must come from another object;
     * whether it is null at tap time decides which path showInterstitialAndContinue takes.
     */
    public InterstitialAd interstitialAd;
    public ProgressScreenBinding binding;
    /**
     * Set in onPause and cleared in onResume, so the resume work runs only on a return after a
     * pause and not on the first resume that follows onCreate.
     */
    public boolean wasPaused = false;
    public boolean adHandled = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout views; the first missing required view is reported by its resource name
        View rootView = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // missingId is moved to each view's ID just before that view is looked up, so when a
        // lookup returns null the exception below names exactly that view; for example, if
        // btnLetsStart is absent, missingId already holds R.id.btnLetsStart when the chain falls
        // through.
        int missingId = R.id.blank_view;
        View blankView = ViewBinder.findChildViewById(rootView, R.id.blank_view);
        if (blankView != null) {
            missingId = R.id.btnLetsStart;
            AppCompatButton startButton = (AppCompatButton) ViewBinder.findChildViewById(rootView, R.id.btnLetsStart);
            if (startButton != null) {
                missingId = R.id.constraintLayout2;
                // constraintLayout2, constraintLayout3, splashNative and txtheading are only
                // checked for presence and are not kept in the binding.
                if ((ConstraintLayout) ViewBinder.findChildViewById(rootView, R.id.constraintLayout2) != null) {
                    missingId = R.id.constraintLayout3;
                    if ((ConstraintLayout) ViewBinder.findChildViewById(rootView, R.id.constraintLayout3) != null) {
                        missingId = R.id.getAdLayoutContent;
                        View adLayoutView = ViewBinder.findChildViewById(rootView, R.id.getAdLayoutContent);
                        if (adLayoutView != null) {
                            AdLoadingBinding adLoadingBinding = AdLoadingBinding.bindAdLoading(adLayoutView);
                            missingId = R.id.loadingProgress;
                            ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(rootView, R.id.loadingProgress);
                            if (progressBar != null) {
                                missingId = R.id.splashIcon;
                                ImageView splashIcon = (ImageView) ViewBinder.findChildViewById(rootView, R.id.splashIcon);
                                if (splashIcon != null) {
                                    missingId = R.id.splashNative;
                                    if ((LinearLayout) ViewBinder.findChildViewById(rootView, R.id.splashNative) != null) {
                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                        if ((TextView) ViewBinder.findChildViewById(rootView, R.id.txtheading) != null) {
                                            // binding is assigned before setContentView and before
                                            // any callback is created, because showStartButton and
                                            // the start-button listener both read it.
                                            binding = new ProgressScreenBinding(root, blankView, startButton, adLoadingBinding, progressBar, splashIcon);
                                            setContentView(root);

                                            Context context = this;
                                            // The button starts hidden and appears only through
                                            // showStartButton, either in the else branch below or
                                            // through another caller.
                                            binding.startButton.setVisibility(View.GONE);

                                            // An interstitial is requested only when the flag is
                                            // on and the ad unit ID is non-empty; otherwise the
                                            // start button is shown straight away and the progress
                                            // bar is hidden.
                                            if (NavHelper.splashInterstitialEnabled && !NavHelper.splashInterstitialId.isEmpty()) {
                                                AdRequest adRequest = new AdRequest.Builder().build();

                                                // The load is asynchronous, so onCreate goes on to
                                                // the animation without waiting for the result.
                                                InterstitialAd.load(context, NavHelper.splashInterstitialId, adRequest, new SplashInterstitialCallback(this));

                                            } else {
                                                showStartButton();
                                            }
                                            // Scales the icon from zero to full size on both axes,
                                            // pivoting on its own centre (0.5 of its width and
                                            // height), over 2000 ms, and keeps the end transform
                                            // applied afterwards.
                                            Animation scaleAnimation = new ScaleAnimation(
                                                    0.0f,
                                                    1.0f,
                                                    0.0f, 1.0f,
                                                    Animation.RELATIVE_TO_SELF,
                                                    0.5f,
                                                    Animation.RELATIVE_TO_SELF,
                                                    0.5f
                                            );

                                            scaleAnimation.setDuration(2000);
                                            scaleAnimation.setFillAfter(true);
                                            binding.splashIcon.startAnimation(scaleAnimation);

                                            // interstitialAd is read anew on each tap, so its
                                            // state at that moment picks the path.
                                            binding.startButton.setOnClickListener(v -> showInterstitialAndContinue());
                                            return;
                                        }
                                        // txtheading is the only ID assigned after its check,
                                        // because the success path returns before this point;
                                        // reaching here means only that view was missing.
                                        missingId = R.id.txtheading;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the ID into its full resource name so the message identifies which required view
        // the layout lacks.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final void showInterstitialAndContinue() {
        // With an ad held, the overlay's back button and the blank view are shown, a
        // SplashRunnable is posted 1500 ms later on the main looper, and the ad's full-screen
        // callback is set; this method itself does not navigate.
        if (interstitialAd != null) {
            binding.adLoading.backButton.setVisibility(View.VISIBLE);
            binding.blankView.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this, 1), 1500);
            interstitialAd.setFullScreenContentCallback(new AdLifecycleCallback(0, this));
        } else {
            // Without an ad, it goes straight to MainActivity, and finish() removes the splash so
            // Back does not return to it.
            interstitialAd = null;
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();

        }
    }

    /**
     * Swaps the progress bar for the start button; onCreate calls this when no interstitial is
     * requested.
     */
    public final void showStartButton() {
        binding.startButton.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);

    }


    @Override
    public final void onPause() {
        super.onPause();
        wasPaused = true; // Mark as background paused
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (wasPaused) {
            wasPaused = false; // Reset
            // Posted 700 ms after resume; requireNonNull would throw on a thread without a looper,
            // but onResume runs on the main thread, which has one.
            new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new SplashRunnable(this, 0), 700);


        }
    }
}
