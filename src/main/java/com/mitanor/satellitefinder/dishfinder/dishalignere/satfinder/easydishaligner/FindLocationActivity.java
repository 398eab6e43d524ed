package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdManager;

/**
 * Screen with two actions: opening a map view and sharing the coordinates held by DeviceLocation
 * as text. It also hosts a banner ad and a native ad.
 */
public class FindLocationActivity extends AppCompatActivity {

    public ConstraintLayout currentLocButton, shareLocButton;

    public FrameLayout bannerAdContainer, nativeAdContainer;

    public TextView loadingText;

    public DeviceLocation locationHelper;

    /**
     * The interstitial is requested over this screen, which then closes as a plain back does.
     */
    @Override
    public void onBackPressed() {
        AdHelper.countClick();
        AdManager.getInstance().showInterstitial(FindLocationActivity.this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_location);

        // hides the ActionBar
        getSupportActionBar().hide();

        locationHelper = new DeviceLocation(this);

        loadingText = findViewById(R.id.ad_Loading_tv);
        bannerAdContainer = findViewById(R.id.find_Location_Banner_ad);
        AdManager.getInstance().loadBanner(this, bannerAdContainer);

        nativeAdContainer = findViewById(R.id.find_Loc_Native_ad);
        AdManager.getInstance().loadNative(this, new AdListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                AdManager.getInstance().showNative(FindLocationActivity.this, nativeAdContainer, nativeAd);
                // The loading text is hidden only once a native ad arrives. If none loads, it
                // stays visible.
                loadingText.setVisibility(View.GONE);
            }
        });

        // Current Location Button..
        currentLocButton = findViewById(R.id.btn_Current_Loc);
        currentLocButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Create a Uri from an intent string. Use the result to create an Intent.
                Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=&iwloc=A&hl=es");

                // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                // NEW_TASK is needed because the activity is started from the application context
                // rather than the activity. Android rejects such a start without this flag.
                mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Start an activity that can handle the Intent
                getApplicationContext().startActivity(mapIntent);
            }
        });

        // Share Location Button..
        shareLocButton = findViewById(R.id.btn_Share_Loc);
        shareLocButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.d("TAG", "Demolatitude0.0");
                // Uses whatever DeviceLocation holds at click time, joined as "lat,lng". For
                // example, 12.5 and 45.25 give "...?q=12.5,45.25".
                String locationUrl = "http://maps.google.com/maps?q="+DeviceLocation.latitude+","+DeviceLocation.longitude;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is my location");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, locationUrl);
                // The chooser makes the user pick a target app every time.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

    }

}
