/*
 * Shows a launch screen that starts an interstitial load, scales in an image and animates a start
 * button, then reveals the button after four seconds. Mobile Ads is also initialized here. Tapping
 * the button opens either the main activity or the privacy screen, depending on
 * privacyPolicyAccepted, and finishes this activity.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dish.app.satellite.finder.main.common.ads.AdLoadHandler;
import ads.AdManager;
import com.dish.app.satellite.finder.main.common.ads.AdsInitListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SatelliteSplashActivity extends AppCompatActivity {
    /**
     * Created with the activity on the main thread, so the delayed reveal below runs on the UI
     * thread.
     */
    public Handler handler = new Handler();
    /**
     * It starts false and nothing in this class changes it, so the tap opens
     * SatellitePrivacyPolicy, which forwards to the main screen once consent is stored.
     */
    public Boolean privacyPolicyAccepted = false;
    public ScaleAnimation zoomAnimation;
    public ProgressBar loader;
    public Button startButton;
    public ImageView gifImageView;
    public Animation zoomAnimationBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        AdManager adManager = AdManager.getInstance();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The interstitial is loaded before the MobileAds.initialize calls below, and its result
        // is handed to AdLoadHandler with the shared AdManager.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", requestBuilder.build(), new AdLoadHandler(adManager));




        // Initialize animation
        zoomAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        zoomAnimation.setDuration(4000);
        zoomAnimation.setFillAfter(true);

        // Find the loader view
        loader = findViewById(R.id.loader);
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }



        // Find and start the animation on imageview
        gifImageView = findViewById(R.id.splash_gif_img);
        // The scale animation runs on the view while Glide loads the drawable into that same view.
        gifImageView.startAnimation(zoomAnimation);
        Glide.with(this).load(R.drawable.drawer_icon).into(gifImageView);

        // Load the zoom-in animation
        zoomAnimationBtn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);

        // Initialize start button
        startButton = findViewById(R.id.btn_splash_Lets_Go);
        startButton.startAnimation(zoomAnimationBtn);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear any existing animation
                startButton.clearAnimation();

                // Start main or privacy policy activity
                if (privacyPolicyAccepted) {
                    startActivity(new Intent(SatelliteSplashActivity.this, SatelliteMainActivity.class));
                } else {
                    startActivity(new Intent(SatelliteSplashActivity.this, SatellitePrivacyPolicy.class));
                }
                // Finishing the splash means the back key does not return to it.
                finish();
            }
        });

        // Show button and hide loader after delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startButton.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
            }
        }, 4000); // 4-second delay

        // Mobile Ads is initialized twice: first with a listener that does nothing, then with
        // AdsInitListener.INSTANCE.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        AdManager.getInstance();
        MobileAds.initialize(this, AdsInitListener.INSTANCE);
    }


}
